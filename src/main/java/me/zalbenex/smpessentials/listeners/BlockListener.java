/*
 * Cancels explosions, and block breaking and placing by non-creative players, whenever the
 * matching toggle is off. Each handler reads the toggle from the settings manager on every event,
 * so a change made in the menu applies at once.
 */
package me.zalbenex.smpessentials.listeners;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class BlockListener implements Listener {
    private final SMPEssentials plugin;

    public BlockListener(SMPEssentials plugin){
        this.plugin = plugin;
    }

    /**
     * Block-caused and entity-caused explosions arrive as separate events. Both handlers follow
     * the same explosions toggle.
     */
    @EventHandler
    public void onBlockExplosion(BlockExplodeEvent event) {
        if (!plugin.getSettingsManager().isExplosions()) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onEntityExplosion(EntityExplodeEvent event) {
        if (!plugin.getSettingsManager().isExplosions()) {
            event.setCancelled(true);
        }
    }

    /**
     * Players in creative mode may always break and place blocks, whatever the toggles say.
     */
    @EventHandler
    public void onPlayerBreakBlock(BlockBreakEvent event) {
        if (!plugin.getSettingsManager().isBlockBreak() && event.getPlayer().getGameMode() != GameMode.CREATIVE) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerPlaceBlock(BlockPlaceEvent event) {
        if (!plugin.getSettingsManager().isBlockPlace() && event.getPlayer().getGameMode() != GameMode.CREATIVE) {
            event.setCancelled(true);
        }
    }
}
