/*
 * Holds the plugin's on/off rules and the combat-log timer in memory and mirrors them to the
 * plugin's main config. loadSettings reads each value from the config with a fallback. The setters
 * change only the in-memory fields. saveSettings writes the loaded fields back and saves the
 * config file. A change made through a setter is therefore replaced by the config's stored value
 * if loadSettings runs again before saveSettings. Other parts of the plugin, such as the villager
 * listener and the combat manager, read these values through the getters at the moment they act.
 */
package me.zalbenex.smpessentials.manager;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.configuration.file.FileConfiguration;

public class SettingsManager {
    private final SMPEssentials plugin;
    /**
     * These starting values hold only until loadSettings runs; after that, each loaded field takes
     * the config value or the fallback given there.
     */
    private boolean pvp = true;
    private boolean nPortals = true;
    private boolean ePortals = true;
    private boolean hungerLoss = true;
    private boolean mDamage = true;
    private boolean chat = true;
    private boolean blockBreak = true;
    private boolean blockPlace = true;
    private boolean explosions = true;
    private boolean onePlayerSleep = false;
    private boolean instantrestock = false;
    private boolean phantomSpawning = true;
    private boolean playerInteraction = true;
    private boolean playerGracePeriod = false;
    private boolean combatLog = true;
    private boolean waterRunningCheck = true;
    private boolean tridentUse = true;
    private boolean waterUse = true;
    private boolean windUse = true;
    private boolean echestUse = true;
    private boolean shulkerUse = true;
    private boolean tntMinecartUse = true;
    private boolean elytraUse = true;
    private boolean pearlUse = true;
    /**
     * The combat manager multiplies this by 1000 to compare it with millisecond timestamps.
     */
    private int cLogTime = 30; // IN Seconds
    private int waterTimeBeforeDetection = 10;
    public SettingsManager(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    public void loadSettings() {
        // Reads the config object held by the plugin, so edits to the file on disk only show here
        // after that config has been reloaded.
        FileConfiguration config = plugin.getConfig();
        // A key that is absent, or that holds a non-boolean value, falls back to the second
        // argument.
        this.pvp = config.getBoolean("PVP", true);
        this.nPortals = config.getBoolean("Nether-Portals", true);
        this.ePortals = config.getBoolean("End-Portals", true);
        this.hungerLoss = config.getBoolean("Hunger-Loss", true);
        this.mDamage = config.getBoolean("Mob-Damage", true);
        this.chat = config.getBoolean("Chat", true);
        this.blockPlace = config.getBoolean("Block-Place", true);
        this.blockBreak = config.getBoolean("Block-Break", true);
        this.explosions = config.getBoolean("Explosions", true);
        this.onePlayerSleep = config.getBoolean("One-Player-Sleep", false);
        this.phantomSpawning = config.getBoolean("Phantom-Spawning", true);
        this.playerInteraction = config.getBoolean("Player-Interaction", true);
        this.playerGracePeriod = config.getBoolean("Player-Grace-Period", false);
        this.instantrestock = config.getBoolean("Instant-Restock", false);
        this.tridentUse = config.getBoolean("Trident-Use", true);
        this.waterUse = config.getBoolean("Water-Bucket-Use", true);
        this.windUse = config.getBoolean("Wind-Charge-Use", true);
        this.echestUse = config.getBoolean("Ender-Chest-Use", true);
        this.shulkerUse = config.getBoolean("Shulker-Use", true);
        this.tntMinecartUse = config.getBoolean("Tnt-Minecart-Use", true);
        this.elytraUse = config.getBoolean("Elytra-Use", true);
        this.pearlUse = config.getBoolean("Ender-Pearl-Use", true);
        // With no key in the config, both of these checks load as off.
        this.combatLog = config.getBoolean("Combat-Logging-Check", false);
        this.waterRunningCheck = config.getBoolean("Water-Running-Check", false);
        // getInt falls back to 10 when the key is absent or not a number. A timer of 0 or less
        // means isInCombat never reports a tagged player as in combat, since the elapsed time is
        // never below it.
        this.cLogTime = config.getInt("Combat-Log-Timer", 10);
    }

    public void saveSettings() {
        // Writes into the same config object loadSettings reads. A value only survives a restart
        // if the key here matches the key read in loadSettings exactly.
        FileConfiguration config = plugin.getConfig();
        config.set("PVP", pvp);
        config.set("Nether-Portals", nPortals);
        config.set("End-Portals", ePortals);
        config.set("Hunger-Loss", hungerLoss);
        config.set("Mob-Damage", mDamage);
        config.set("Chat", chat);
        config.set("Block-Place", blockPlace);
        config.set("Block-Break", blockBreak);
        config.set("Explosions", explosions);
        config.set("One-Player-Sleep", onePlayerSleep);
        config.set("Phantom-Spawning", phantomSpawning);
        config.set("Player-Interaction", playerInteraction);
        config.set("Player-Grace-Period", playerGracePeriod);
        config.set("Instant-Restock", instantrestock);
        config.set("Trident-Use", tridentUse);
        config.set("Water-Bucket-Use", waterUse);
        config.set("Wind-Charge-Use", windUse);
        config.set("Ender-Chest-Use", echestUse);
        config.set("Shulker-Use", shulkerUse);
        config.set("Tnt-Minecart-Use", tntMinecartUse);
        config.set("Elytra-Use", elytraUse);
        config.set("Ender-Pearl-Use", pearlUse);
        config.set("Combat-Logging-Check", combatLog);
        config.set("Water-Running-Check", waterRunningCheck);
        config.set("Combat-Log-Timer", cLogTime);
        // Writes the whole config to disk, including any keys this class does not manage.
        plugin.saveConfig();
    }

    // Getters and Setters for all settings
    public boolean isPvp() { return pvp; }
    /**
     * Setters change only the in-memory value. The new value applies on the next read by other
     * code, but reaches disk only through saveSettings.
     */
    public void setPvp(boolean pvp) { this.pvp = pvp; }

    /**
     * Accessor names follow the field names as they stand, so nPortals is read with isnPortals and
     * written with setnPortals.
     */
    public boolean isnPortals() { return nPortals; }
    public void setnPortals(boolean nPortals) { this.nPortals = nPortals; }

    public boolean isePortals() { return ePortals; }
    public void setePortals(boolean ePortals) { this.ePortals = ePortals; }

    public boolean isHungerLoss() { return hungerLoss; }
    public void setHungerLoss(boolean hungerLoss) { this.hungerLoss = hungerLoss; }

    public boolean ismDamage() { return mDamage; }
    public void setmDamage(boolean mDamage) { this.mDamage = mDamage; }

    public boolean isChat() { return chat; }
    public void setChat(boolean chat) { this.chat = chat; }

    public boolean isBlockBreak() { return blockBreak; }
    public void setBlockBreak(boolean blockBreak) { this.blockBreak = blockBreak; }

    public boolean isBlockPlace() { return blockPlace; }
    public void setBlockPlace(boolean blockPlace) { this.blockPlace = blockPlace; }

    public boolean isExplosions() { return explosions; }
    public void setExplosions(boolean explosions) { this.explosions = explosions; }

    public boolean isOnePlayerSleep() { return onePlayerSleep; }
    public void setOnePlayerSleep(boolean onePlayerSleep) { this.onePlayerSleep = onePlayerSleep; }

    /**
     * Read on each villager right-click, so toggling it affects the next interaction without a
     * restart.
     */
    public boolean isInstantrestock() { return instantrestock; }
    public void setInstantrestock(boolean instantrestock) { this.instantrestock = instantrestock; }

    public boolean isPhantomSpawning() { return phantomSpawning; }
    public void setPhantomSpawning(boolean phantomSpawning) { this.phantomSpawning = phantomSpawning; }

    public boolean isPlayerInteraction() { return playerInteraction; }
    public void setPlayerInteraction(boolean playerInteraction) { this.playerInteraction = playerInteraction; }

    public boolean isPlayerGracePeriod() { return playerGracePeriod; }
    public void setPlayerGracePeriod(boolean playerGracePeriod) { this.playerGracePeriod = playerGracePeriod; }

    public boolean isCombatLog() { return combatLog; }
    public void setCombatLog(boolean combatLog) { this.combatLog = combatLog; }

    public boolean isWaterRunningCheck() { return waterRunningCheck;}
    public void setWaterRunningCheck(boolean waterRunningCheck) {this.waterRunningCheck = waterRunningCheck;}

    public boolean isTridentUse() { return tridentUse; }
    public void setTridentUse(boolean tridentUse) { this.tridentUse = tridentUse; }

    public boolean isWaterUse() { return waterUse; }
    public void setWaterUse(boolean waterUse) { this.waterUse = waterUse; }

    public boolean isWindUse() { return windUse; }
    public void setWindUse(boolean windUse) { this.windUse = windUse; }

    public boolean isEchestUse() { return echestUse; }
    public void setEchestUse(boolean echestUse) { this.echestUse = echestUse; }

    public boolean isShulkerUse() { return shulkerUse; }
    public void setShulkerUse(boolean shulkerUse) { this.shulkerUse = shulkerUse; }

    public boolean isTntMinecartUse() { return tntMinecartUse; }
    public void setTntMinecartUse(boolean tntMinecartUse) { this.tntMinecartUse = tntMinecartUse; }

    public boolean isElytraUse() { return elytraUse; }
    public void setElytraUse(boolean elytraUse) { this.elytraUse = elytraUse; }

    public boolean isPearlUse() { return pearlUse; }
    public void setPearlUse(boolean pearlUse) { this.pearlUse = pearlUse; }

    /**
     * Read on every isInCombat and cleanupTags call, so a change applies to existing tags at once.
     * Lowering it from 30 to 10 ends a 15-second-old tag immediately.
     */
    public int getcLogTime() { return cLogTime; }
    /**
     * Any int is stored as given, with no range check, and saveSettings writes it back unchanged.
     */
    public void setcLogTime(int cLogTime) {this.cLogTime = cLogTime;}

    public int getWaterTimeBeforeDetection() { return waterTimeBeforeDetection; }
    public void setWaterTimeBeforeDetection(int waterTimeBeforeDetection) { this.waterTimeBeforeDetection = waterTimeBeforeDetection; }
}
