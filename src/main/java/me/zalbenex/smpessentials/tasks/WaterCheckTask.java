/*
 * Each run counts, for each online player, the consecutive runs spent swimming and files a "Water
 * Running" report with the combat manager when that count hits the configured threshold. Nothing
 * is checked or counted while the setting is off.
 */
package me.zalbenex.smpessentials.tasks;

import java.util.HashMap;
import java.util.UUID;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WaterCheckTask extends BukkitRunnable {
    private final SMPEssentials plugin;
    private final HashMap<UUID, Integer> swimTime = new HashMap<>();

    public WaterCheckTask(SMPEssentials plugin){
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (!plugin.getSettingsManager().isWaterRunningCheck()) return;
        for (Player player : Bukkit.getOnlinePlayers()) {
            UUID id = player.getUniqueId();

            if (!player.isSwimming()) {
                // Resetting on any non-swimming run restarts the count, which limits each
                // continuous swim to one report.
                swimTime.put(id,0);
                continue;
            }

            // Example: 5 configured seconds gives a threshold of 100, so the report fires on the
            // 100th consecutive swimming run while the count keeps rising past it.
            int val = swimTime.getOrDefault(id, 0) + 1;
            swimTime.put(id, val);

            // Configured seconds converted to ticks
            int threshold = plugin.getSettingsManager().getWaterTimeBeforeDetection() * 20;

            // Reported once per continuous swim, when the threshold is reached exactly
            if (val == threshold) {
                plugin.getCombatManager().addReport(player, "Water Running");
            }
        }
    }
}
