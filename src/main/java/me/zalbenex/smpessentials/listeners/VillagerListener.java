/*
 * Keeps villager trades from running out while the instant-restock setting is on. On each
 * right-click of a villager, it schedules a next-tick task that rebuilds every trade as a fresh
 * recipe with zero uses and a limit of 9999.
 */
package me.zalbenex.smpessentials.listeners;

import java.util.ArrayList;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.MerchantRecipe;

public class VillagerListener implements Listener {
    private final SMPEssentials plugin;

    public VillagerListener(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onVillagerTrade(PlayerInteractEntityEvent event) {
        if (plugin.getSettingsManager().isInstantrestock()) {
            Entity entity = event.getRightClicked();
            // Any other right-clicked entity is ignored; the pattern binds villager for use inside
            // the scheduled task.
            if (!(entity instanceof Villager villager))
                return;

            // Replace the recipes one tick later with copies that have a max use count of 9999
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                ArrayList<MerchantRecipe> newRecipes = new ArrayList<>();
                for (MerchantRecipe recipe : villager.getRecipes()) {
                    // A recipe built with this constructor starts at zero uses, so each
                    // interaction clears counted uses as well as raising the cap.
                    MerchantRecipe copy = new MerchantRecipe(recipe.getResult(), 9999);
                    copy.setIngredients(recipe.getIngredients());
                    copy.setExperienceReward(recipe.hasExperienceReward());
                    copy.setVillagerExperience(recipe.getVillagerExperience());
                    copy.setPriceMultiplier(recipe.getPriceMultiplier());
                    newRecipes.add(copy);
                }
                // The whole list is swapped at once, and trade order is kept because the loop
                // appends in the order getRecipes returned.
                villager.setRecipes(newRecipes);
            }, 1L);
        }
    }
}
