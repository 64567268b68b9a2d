/*
 * Runs each plugin command through the server's command dispatch, as players and the console type
 * them, and checks the resulting messages, flight, visibility and titles.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {
    @Test
    void smpessentialsOpensTheMainMenu() {
        assertEquals("§a§lSMPEssentials", menu(alex));
    }

    @Test
    void flyTogglesFlightAndRefusesTheConsole() {
        server.dispatchCommand(alex, "/fly");
        assertTrue(alex.isFlying());
        assertEquals("§7Flight §aEnabled!", last(alex));
        server.dispatchCommand(alex, "/fly");
        assertFalse(alex.isFlying());
        assertEquals("§7Flight §cDisabled!", last(alex));

        server.dispatchCommand(server.getConsoleSender(), "/fly");
        // The console is refused, and that refusal is the only message it has received in this
        // test.
        assertEquals(List.of("§4§lOnly players can run this command!"), server.getConsoleSender().getMessages());
    }

    @Test
    void reloadReadsHandEditsOfTheConfig() throws Exception {
        // Replaces config.yml with just two keys, as a hand edit of the file would.
        Files.writeString(plugin.getDataFolder().toPath().resolve("config.yml"), "PVP: false\nCombat-Log-Timer: 42\n");
        server.dispatchCommand(server.getConsoleSender(), "/reload");
        assertFalse(settings.isPvp());
        assertEquals(42, settings.getcLogTime());
    }

    @Test
    void vanishHidesFromOthersAndUnvanishShowsAgain() {
        server.dispatchCommand(alex, "/vanish");
        assertFalse(sam.canSee(alex));
        server.dispatchCommand(alex, "/unvanish");
        assertTrue(sam.canSee(alex));
    }

    @Test
    void broadcastSendsTheTitleToEveryoneAndWithoutMessageShowsUsage() {
        server.dispatchCommand(server.getConsoleSender(), "/broadcast");
        // The usage line comes from plugin.yml, with <command> replaced by the label, because the
        // executor returned false.
        assertEquals(List.of("/broadcast <message>"), server.getConsoleSender().getMessages());
        assertTrue(sam.getTitles().isEmpty());

        server.dispatchCommand(server.getConsoleSender(), "/broadcast Server restarts soon");
        // Both players, the operator and the plain player, get all the words joined as one title.
        assertEquals(List.of("Server restarts soon"), alex.getTitles());
        assertEquals(List.of("Server restarts soon"), sam.getTitles());
    }
}
