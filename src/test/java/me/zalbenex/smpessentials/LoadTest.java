/*
 * Checks that enabling writes both data files and gives every command declared in the built
 * plugin.yml an executor, and that disabling saves changed settings.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class LoadTest extends PluginTest {
    @Test
    void enableWritesFilesAndRegistersEveryCommandAndDisableSavesSettings() {
        assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
        assertTrue(new File(plugin.getDataFolder(), "alerts.yml").isFile());
        // Read from the build output, so a command added to plugin.yml without an executor fails
        // here.
        YamlConfiguration descriptor = YamlConfiguration.loadConfiguration(new File("target/classes/plugin.yml"));
        for (String command : descriptor.getConfigurationSection("commands").getKeys(false)) {
            assertNotNull(plugin.getCommand(command).getExecutor(), command);
        }

        settings.setPvp(false);
        server.getPluginManager().disablePlugin(plugin);
        // The default of true makes this check fail if the PVP key was not saved at all.
        assertFalse(file("config.yml").getBoolean("PVP", true));
    }
}
