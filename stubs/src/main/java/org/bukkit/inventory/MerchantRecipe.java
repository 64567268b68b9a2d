// Stand-in for the Bukkit API: a villager's trade.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
    private final ItemStack result;
    private final int maxUses;
    private int uses;
    private List<ItemStack> ingredients = new ArrayList<>();
    private boolean experienceReward;
    private int villagerExperience;
    private float priceMultiplier;

    /** A new recipe has no uses. */
    public MerchantRecipe(ItemStack result, int maxUses) {
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
    public int getUses() { return uses; }
    public void setUses(int uses) { this.uses = uses; }
    /**
     * This stub gives a list that cannot be changed, holding the same items; Bukkit gives a
     * changeable list of cloned items.
     */
    public List<ItemStack> getIngredients() { return List.copyOf(ingredients); }
    public void setIngredients(List<ItemStack> ingredients) { this.ingredients = new ArrayList<>(ingredients); }
    public boolean hasExperienceReward() { return experienceReward; }
    public void setExperienceReward(boolean experienceReward) { this.experienceReward = experienceReward; }
    public int getVillagerExperience() { return villagerExperience; }
    public void setVillagerExperience(int villagerExperience) { this.villagerExperience = villagerExperience; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public void setPriceMultiplier(float priceMultiplier) { this.priceMultiplier = priceMultiplier; }
}
