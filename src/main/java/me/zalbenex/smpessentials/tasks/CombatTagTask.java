/*
 * Each run asks the plugin's combat manager to clean up combat tags; the task keeps no state of
 * its own.
 */
package me.zalbenex.smpessentials.tasks;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.scheduler.BukkitRunnable;

public class CombatTagTask extends BukkitRunnable {
    private final SMPEssentials plugin;
    public CombatTagTask(SMPEssentials plugin){
        this.plugin = plugin;
    }
    @Override
    public void run() {
        plugin.getCombatManager().cleanupTags();
    }
}
