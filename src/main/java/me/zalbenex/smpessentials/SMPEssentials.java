/*
 * Starts and stops the plugin. On enable it writes the default config, then builds and initializes
 * the settings, combat and GUI managers. After that it registers the event listeners and commands
 * and starts two repeating tasks. Listeners, commands and tasks each get this plugin object and
 * reach the managers through its getters, so every manager must exist before any of them is
 * created. On disable it writes the current settings back to disk.
 */
package me.zalbenex.smpessentials;

import me.zalbenex.smpessentials.commands.BroadcastCommand;
import me.zalbenex.smpessentials.commands.FlyCommand;
import me.zalbenex.smpessentials.commands.ReloadCommand;
import me.zalbenex.smpessentials.commands.SmpessentialsCommand;
import me.zalbenex.smpessentials.commands.UnvanishCommand;
import me.zalbenex.smpessentials.commands.VanishCommand;
import me.zalbenex.smpessentials.listeners.BlockListener;
import me.zalbenex.smpessentials.listeners.CombatListener;
import me.zalbenex.smpessentials.listeners.GUIListener;
import me.zalbenex.smpessentials.listeners.PlayerListener;
import me.zalbenex.smpessentials.listeners.VillagerListener;
import me.zalbenex.smpessentials.manager.CombatManager;
import me.zalbenex.smpessentials.manager.GUIManager;
import me.zalbenex.smpessentials.manager.SettingsManager;
import me.zalbenex.smpessentials.tasks.CombatTagTask;
import me.zalbenex.smpessentials.tasks.WaterCheckTask;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class SMPEssentials extends JavaPlugin {

    private SettingsManager settingsManager;
    private CombatManager combatManager;
    private GUIManager guiManager;

    @Override
    public void onEnable() {
        // Writes the bundled config.yml only when no config file exists yet, so loadSettings below
        // always has a file to read.
        saveDefaultConfig();

        // Settings are loaded before any listener is registered, because the handlers read them on
        // the very first event.
        settingsManager = new SettingsManager(this);
        settingsManager.loadSettings();

        // The combat and GUI managers are built and initialized before the listeners and tasks
        // that call them.
        combatManager = new CombatManager(this);
        combatManager.initialize();

        guiManager = new GUIManager(this);
        guiManager.initialize();
        
        registerListeners();

        registerCommands();

        // The timer counts in server ticks, 20 per second at normal speed. This task waits one
        // second, then runs once a second.
        new CombatTagTask(this).runTaskTimer(this, 20L, 20L);

        // This task starts at once (delay 0) and then runs every tick.
        new WaterCheckTask(this).runTaskTimer(this, 0L, 1L);

        getLogger().info("SMPEssentials has successfully Loaded!");
    }

    @Override
    public void onDisable() {
        settingsManager.saveSettings();
        getLogger().info("SMPEssentials has been disabled.");
    }

    private void registerListeners() {
        final PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new PlayerListener(this), this);
        pm.registerEvents(new CombatListener(this),this);
        pm.registerEvents(new BlockListener(this),this);
        pm.registerEvents(new GUIListener(this), this);
        pm.registerEvents(new VillagerListener(this), this);
    }

    private void registerCommands() {
        // Each name must be declared in plugin.yml, because getCommand returns null for a command
        // the plugin does not declare.
        getCommand("Smpessentials").setExecutor(new SmpessentialsCommand(this));
        getCommand("fly").setExecutor(new FlyCommand(this));
        getCommand("reload").setExecutor(new ReloadCommand(this));
        getCommand("vanish").setExecutor(new VanishCommand(this));
        getCommand("unvanish").setExecutor(new UnvanishCommand(this));
        getCommand("broadcast").setExecutor(new BroadcastCommand(this));
    }

    /**
     * These getters return null until onEnable has assigned the managers.
     */
    public SettingsManager getSettingsManager() { return settingsManager; }
    public CombatManager getCombatManager() { return combatManager; }
    public GUIManager getGuiManager() { return guiManager; }
}
