// Stand-in for the Bukkit API: a villager and its trades.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.inventory.MerchantRecipe;

public class Villager extends LivingEntity {
    private List<MerchantRecipe> recipes = new ArrayList<>();

    public Villager(World world) {
        super(EntityType.VILLAGER, world);
    }

    /** The villager's own recipes, in a list that cannot be changed. */
    public List<MerchantRecipe> getRecipes() { return List.copyOf(recipes); }
    public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = new ArrayList<>(recipes); }
}
