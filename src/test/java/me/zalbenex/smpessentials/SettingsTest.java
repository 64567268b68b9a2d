/*
 * Checks that every setting survives a save and a fresh load from config.yml, that a key missing
 * from the file takes its default, and that a change made in the menu outlives a plugin restart.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.nio.file.Files;

import me.zalbenex.smpessentials.manager.SettingsManager;

import org.junit.jupiter.api.Test;

class SettingsTest extends PluginTest {
    @Test
    void savedValuesAreReadBackKeyForKey() throws Exception {
        for (Method setter : SettingsManager.class.getMethods()) {
            String property = setter.getName().substring(3);
            // The detection time has no key in config.yml.
            if (!setter.getName().startsWith("set") || property.equals("WaterTimeBeforeDetection")) continue;
            boolean flag = setter.getParameterTypes()[0] == boolean.class;
            // Flips each boolean and sets each number to 7, so every value differs from its
            // default; for example, the combat timer goes from 10 to 7.
            setter.invoke(settings, flag ? !(boolean) SettingsManager.class.getMethod("is" + property).invoke(settings) : 7);
        }
        settings.saveSettings();
        plugin.reloadConfig();
        // A new manager reads only what saveSettings wrote, so any key the save skips shows up as
        // a mismatch.
        SettingsManager fresh = new SettingsManager(plugin);
        fresh.loadSettings();
        for (Method getter : SettingsManager.class.getMethods()) {
            // Only getters declared in SettingsManager are compared, which leaves out getClass.
            if (getter.getName().matches("(is|get)[A-Za-z]+") && getter.getDeclaringClass() == SettingsManager.class) {
                assertEquals(getter.invoke(settings), getter.invoke(fresh), getter.getName());
            }
        }
    }

    @Test
    void aMissingKeyTakesItsDefault() throws Exception {
        Files.writeString(plugin.getDataFolder().toPath().resolve("config.yml"), "PVP: false\n");
        plugin.reloadConfig();
        settings.loadSettings();
        assertFalse(settings.isPvp());
        assertTrue(settings.isChat());
        assertFalse(settings.isCombatLog() || settings.isWaterRunningCheck());
        assertEquals(10, settings.getcLogTime());
    }

    @Test
    void waterRunningAlertsSurviveARestart() throws Exception {
        menu(alex, 22, 1);
        server.getPluginManager().disablePlugin(plugin);
        // start() builds a new server over the same temporary folder, so the plugin reads the
        // config it saved on disable.
        start();
        assertTrue(settings.isWaterRunningCheck());
    }
}
