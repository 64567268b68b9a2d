/*
 * Applies the general world toggles to player events: portals, chat mute, hunger, interactions,
 * phantom spawns and one-player sleep. When a player quits while tagged, it files a "Combat
 * Logging" report through the combat manager. Holders of smpe.admin get a notice when they join
 * and can still chat while chat is muted.
 */
package me.zalbenex.smpessentials.listeners;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.GameMode;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    private final SMPEssentials plugin;

    public PlayerListener(SMPEssentials plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (event.getPlayer().hasPermission("smpe.admin")) {
            event.getPlayer().sendMessage("§7§l[§a§lSMPEssentials§7§l] §7Has Successfully Loaded!");
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        // Quitting while tagged is recorded as a report; the player is not punished here.
        if (plugin.getCombatManager().isInCombat(player)) {
            plugin.getCombatManager().addReport(player, "Combat Logging");
        }
    }

    @EventHandler
    public void onPlayerEnterPortal(PlayerPortalEvent event) {
        // Causes other than the nether and end portals, such as end gateways, are never cancelled.
        switch (event.getCause()) {
            case NETHER_PORTAL:
                if (!plugin.getSettingsManager().isnPortals()) {
                    event.setCancelled(true);
                }
                break;
            case END_PORTAL:
                if (!plugin.getSettingsManager().isePortals()) {
                    event.setCancelled(true);
                }
                break;
            default:
                break;
        }
    }

    @EventHandler
    public void onPlayerChat(PlayerChatEvent event) {
        // Muted chat blocks everyone but holders of smpe.admin, and it tells the sender why.
        if (!plugin.getSettingsManager().isChat() && !event.getPlayer().hasPermission("smpe.admin")) {
            event.setCancelled(true);
            event.getPlayer().sendMessage("§cChat Has Been Muted By Your Admins");
        }
    }

    @EventHandler
    public void onHungerLoss(FoodLevelChangeEvent event) {
        // The handler does not compare the old and new food levels, so with hunger loss off it
        // cancels every food change, gains from eating included.
        if (!plugin.getSettingsManager().isHungerLoss()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerInteraction(PlayerInteractEvent event) {
        // This cancels every interaction by non-creative players, right clicks in the air and
        // physical triggers included.
        if (!plugin.getSettingsManager().isPlayerInteraction() && event.getPlayer().getGameMode() != GameMode.CREATIVE) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPhantomSpawn(CreatureSpawnEvent event) {
        // Phantoms are blocked whatever the spawn reason, not only natural spawns.
        if (!plugin.getSettingsManager().isPhantomSpawning() && event.getEntity().getType() == EntityType.PHANTOM) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerSleep(PlayerBedEnterEvent event) {
        // One player in a bed is enough to skip the night: time 0 is morning.
        if (plugin.getSettingsManager().isOnePlayerSleep() && event.getBedEnterResult() == PlayerBedEnterEvent.BedEnterResult.OK) {
            // Only the world of the sleeping player is set to morning.
            event.getPlayer().getWorld().setTime(0);
        }
    }
}
