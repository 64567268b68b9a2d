/*
 * Tracks which players are in combat and stores combat reports in alerts.yml in the plugin data
 * folder. tagPlayer stamps a player's UUID with the current time. isInCombat and cleanupTags
 * compare that stamp with the combat-log timer from the settings. addReport writes a record and
 * saves the file at once. initialize must run before addReport or getCombatLogConfig, because it
 * loads the config they use.
 */
package me.zalbenex.smpessentials.manager;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.UUID;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CombatManager {
    private final SMPEssentials plugin;
    /**
     * Maps player UUID to the millisecond time of the latest tag; tagging again overwrites the
     * earlier stamp.
     */
    private final HashMap<UUID, Long> combatTagged = new HashMap<>();
    private File combatLogFile;
    private FileConfiguration combatLogConfig;

    public CombatManager(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    public void initialize() {
        createCombatLogFile();
    }

    public void tagPlayer(Player player) {
        combatTagged.put(player.getUniqueId(), System.currentTimeMillis());
    }

    public boolean isInCombat(Player player) {
        if (!combatTagged.containsKey(player.getUniqueId())) return false;
        // The timer is in seconds. With 10 seconds, a tag 9500 ms old still counts as combat and
        // one 10000 ms old does not.
        long COMBAT_TIME = plugin.getSettingsManager().getcLogTime() * 1000L;
        long timeSinceTag = System.currentTimeMillis() - combatTagged.get(player.getUniqueId());
        return timeSinceTag < COMBAT_TIME;
    }

    public void cleanupTags() {
        long now = System.currentTimeMillis();
        long COMBAT_TIME = plugin.getSettingsManager().getcLogTime() * 1000L;
        // Uses the same boundary as isInCombat, so any entry removed here already reports false;
        // removal only keeps the map from growing.
        combatTagged.entrySet().removeIf(entry -> now - entry.getValue() >= COMBAT_TIME);
    }

    private void createCombatLogFile() {
        combatLogFile = new File(plugin.getDataFolder(), "alerts.yml");
        if (!combatLogFile.exists()) {
            plugin.getDataFolder().mkdirs();
            try {
                combatLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        combatLogConfig = YamlConfiguration.loadConfiguration(combatLogFile);
    }

    public void saveCombatLogFile() {
        try {
            combatLogConfig.save(combatLogFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addReport(Player player, String reason) {
        String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // A random key per report keeps several reports for the same player from overwriting each
        // other.
        String id = UUID.randomUUID().toString();
        combatLogConfig.set("reports." + id + ".player", player.getName());
        combatLogConfig.set("reports." + id + ".reason", reason);
        combatLogConfig.set("reports." + id + ".time", timestamp);
        saveCombatLogFile();
    }

    public FileConfiguration getCombatLogConfig() {
        return combatLogConfig;
    }
}
