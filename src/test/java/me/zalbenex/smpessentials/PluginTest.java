/*
 * Gives each test a fresh server and an enabled plugin with two players, plus helpers to fire
 * events, click through menus, read the plugin's data files from disk and get a player's latest
 * message.
 */
package me.zalbenex.smpessentials;

import java.io.File;

import me.zalbenex.smpessentials.manager.SettingsManager;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads and enables the plug-in from its plugin.yml, as the console does, in a new stand-in server. */
abstract class PluginTest {
    /**
     * JUnit gives each test a new empty folder, so config.yml and alerts.yml start from the
     * plugin's defaults every time.
     */
    @TempDir
    File folder;
    Server server;
    SMPEssentials plugin;
    SettingsManager settings;
    Player alex;
    Player sam;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        // Loads the compiled classes and plugin.yml from target/classes, so the main code must be
        // built before the tests run.
        plugin = (SMPEssentials) server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
        settings = plugin.getSettingsManager();
        // Alex joins as an operator and Sam as a plain player; the tests rely on this for
        // admin-only behaviour.
        alex = server.join("Alex", true);
        sam = server.join("Sam", false);
    }

    boolean cancelled(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    /** Opens the main menu as a player does, then clicks the slots in turn. */
    String menu(Player player, int... slots) {
        server.dispatchCommand(player, "/smpessentials");
        for (int slot : slots) server.click(player, slot);
        // Null when the last click closed the menu.
        return player.getOpenInventory() == null ? null : player.getOpenInventory().getTitle();
    }

    YamlConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name));
    }

    String last(Player player) {
        // With no messages the index is -1, and get throws.
        return player.getMessages().get(player.getMessages().size() - 1);
    }
}
