/*
 * Enforces combat rules. While the combat manager reports a player as tagged, it cancels certain
 * item uses, starting an elytra glide, and opening ender chests or shulker boxes, each when its
 * setting is off. A player hitting a player tags both of them. Three handlers share
 * EntityDamageByEntityEvent: one tags, one applies the PvP and mob damage toggles, and one applies
 * the grace period. None of them skips cancelled events, so each runs whatever the others decide;
 * a hit cancelled because PvP is off still tags both players.
 */
package me.zalbenex.smpessentials.listeners;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Material;
import org.bukkit.block.ShulkerBox;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CombatListener implements Listener {

    private final SMPEssentials plugin;

    public CombatListener(SMPEssentials plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerItemUse(PlayerInteractEvent event) {
        // Only right clicks, on a block or in the air, count as item use. Left clicks and physical
        // triggers such as pressure plates pass untouched.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_AIR) {
            return;
        }

        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // An empty hand gives a null item, and there is nothing to restrict.
        if (item == null) return;

        if (plugin.getCombatManager().isInCombat(player)) {
            Material type = item.getType();

            // Only tridents carrying Riptide are checked; plain thrown tridents stay allowed in
            // combat.
            if (type == Material.TRIDENT) {
                ItemMeta meta = item.getItemMeta();
                if (meta != null && meta.hasEnchant(Enchantment.RIPTIDE)) {
                    if (!plugin.getSettingsManager().isTridentUse()) {
                        event.setCancelled(true);
                        player.sendMessage("§cYou cannot use a Riptide trident while in combat!");
                    }
                }
            } else if (type == Material.WATER_BUCKET) {
                // The other items are cancelled silently. Only the trident branch tells the player
                // why.
                if (!plugin.getSettingsManager().isWaterUse()) {
                    event.setCancelled(true);
                }
            } else if (type == Material.WIND_CHARGE) {
                if (!plugin.getSettingsManager().isWindUse()) {
                    event.setCancelled(true);
                }
            } else if (type == Material.TNT_MINECART) {
                if (!plugin.getSettingsManager().isTntMinecartUse()) {
                    event.setCancelled(true);
                }
            } else if (type == Material.ENDER_PEARL) {
                if (!plugin.getSettingsManager().isPearlUse()) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onElytraGlide(EntityToggleGlideEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();

            // Only the start of a glide is blocked. Landing, where isGliding is false, is never
            // cancelled.
            if (event.isGliding() && plugin.getCombatManager().isInCombat(player)) {
                if (!plugin.getSettingsManager().isElytraUse()) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerOpen(InventoryOpenEvent event) {
        InventoryHolder holder = event.getInventory().getHolder();

        Player player = (Player) event.getPlayer();

        if (plugin.getCombatManager().isInCombat(player)) {
            // An ender chest's inventory is held by the player, so it is known by its type.
            if (event.getInventory().getType() == InventoryType.ENDER_CHEST) {
                if (!plugin.getSettingsManager().isEchestUse()) {
                    event.setCancelled(true);
                }
            } else if (holder instanceof ShulkerBox) {
                if (!plugin.getSettingsManager().isShulkerUse()) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerCDamage(EntityDamageByEntityEvent event) {
        // Both sides are tagged only when the damager is itself a player, so projectile hits tag
        // no one, and only while Combat Logging Alerts is on.
        if (plugin.getSettingsManager().isCombatLog() && event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
            plugin.getCombatManager().tagPlayer((Player) event.getEntity());
            plugin.getCombatManager().tagPlayer((Player) event.getDamager());
        }
    }

    @EventHandler
    public void onPlayerAttack(EntityDamageByEntityEvent event) {
        // The check goes by the damager's own entity type. An arrow or other projectile is not of
        // type PLAYER, so even a player's arrow falls under the Mob Damage toggle, not PvP.
        if (event.getEntity().getType() == EntityType.PLAYER) {
            if (event.getDamager().getType() == EntityType.PLAYER) {
                if (!plugin.getSettingsManager().isPvp()) {
                    event.setCancelled(true);
                }
            } else {
                if (!plugin.getSettingsManager().ismDamage()) {
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDamage(EntityDamageByEntityEvent event) {
        // With the grace period on, every entity-caused hit on a player is cancelled, whatever the
        // PvP and mob damage toggles say. Damage from falls or fire does not pass through this
        // event.
        if (event.getEntity().getType() == EntityType.PLAYER) {
            if (plugin.getSettingsManager().isPlayerGracePeriod()) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onEntityTarget(EntityTargetLivingEntityEvent event) {
        LivingEntity target = event.getTarget();

        // The target is null when a mob drops its target. With mob damage off, mobs cannot pick a
        // player as a target at all.
        if (target != null && target.getType() == EntityType.PLAYER) {
            if (!plugin.getSettingsManager().ismDamage()) {
                event.setCancelled(true);
            }
        }
    }
}
