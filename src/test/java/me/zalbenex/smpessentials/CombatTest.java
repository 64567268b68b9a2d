/*
 * Checks the combat features by firing events at the test server: tagging on a hit, the item and
 * movement limits while tagged, the report written on quitting while tagged, and the water-running
 * report for long swims. Reports are read back from alerts.yml on disk, so they prove the plugin
 * saved them.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.zalbenex.smpessentials.manager.CombatManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.ShulkerBox;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class CombatTest extends PluginTest {
    void fight() {
        // Alex strikes Sam; when tagging applies, both should be marked.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(alex, sam));
    }

    boolean used(Material material) {
        // True means the plugin cancelled the right-click, so Sam was blocked from using the item.
        return cancelled(new PlayerInteractEvent(sam, Action.RIGHT_CLICK_AIR, new ItemStack(material)));
    }

    ConfigurationSection reports() {
        // Null while no report has been written, since the section only appears with the first
        // report.
        return file("alerts.yml").getConfigurationSection("reports");
    }

    @Test
    void aHitTagsBothOnlyWithCombatLoggingAlertsOnAndTheTagEnds() throws Exception {
        CombatManager combat = plugin.getCombatManager();
        fight();
        assertFalse(combat.isInCombat(sam));
        // Main menu slot 22 opens the rule options, and its slot 0 switches combat logging alerts
        // on.
        menu(alex, 22, 0);
        settings.setcLogTime(1);
        fight();
        assertTrue(combat.isInCombat(sam) && combat.isInCombat(alex));

        // Waits in real time: with a one-second timer the tag has already expired here, before any
        // scheduler tick runs.
        Thread.sleep(1000);
        assertFalse(combat.isInCombat(sam));
        server.getScheduler().tick(20);
        settings.setcLogTime(30);
        assertFalse(combat.isInCombat(sam));
    }

    @Test
    void inCombatLimits() {
        settings.setCombatLog(true);
        settings.setTridentUse(false);
        settings.setWaterUse(false);
        settings.setWindUse(false);
        settings.setTntMinecartUse(false);
        settings.setPearlUse(false);
        settings.setElytraUse(false);
        settings.setEchestUse(false);
        settings.setShulkerUse(false);
        // Out of combat the water bucket is not blocked, even though water use is off.
        assertFalse(used(Material.WATER_BUCKET));
        fight();

        ItemStack riptide = new ItemStack(Material.TRIDENT);
        ItemMeta meta = riptide.getItemMeta();
        meta.addEnchant(Enchantment.RIPTIDE, 3, true);
        riptide.setItemMeta(meta);
        assertTrue(cancelled(new PlayerInteractEvent(sam, Action.RIGHT_CLICK_BLOCK, riptide)));
        assertEquals("§cYou cannot use a Riptide trident while in combat!", last(sam));
        assertFalse(used(Material.TRIDENT));
        for (Material material : new Material[] {Material.WATER_BUCKET, Material.WIND_CHARGE, Material.TNT_MINECART, Material.ENDER_PEARL}) {
            assertTrue(used(material), material.name());
        }

        // Starting to glide is cancelled, but stopping is not.
        assertTrue(cancelled(new EntityToggleGlideEvent(sam, true)));
        assertFalse(cancelled(new EntityToggleGlideEvent(sam, false)));
        // Null means the plugin refused to open the ender chest or the shulker box while Sam is
        // tagged.
        assertNull(sam.openInventory(sam.getEnderChest()));
        assertNull(sam.openInventory(Bukkit.createInventory(new ShulkerBox(), 27, "Shulker Box")));
    }

    @Test
    void quittingWhileTaggedIsReported() {
        settings.setCombatLog(true);
        server.quit(alex);
        // Alex was never hit, so his quit writes no report.
        assertNull(reports());
        fight();
        server.quit(sam);
        // Report keys are not known in advance, so the first key is taken as the only report.
        ConfigurationSection report = reports().getConfigurationSection(reports().getKeys(false).iterator().next());
        assertEquals("Sam", report.getString("player"));
        assertEquals("Combat Logging", report.getString("reason"));
        assertNotNull(report.getString("time"));
    }

    @Test
    void swimmingForTheDetectionTimeIsReportedOncePerSwim() {
        settings.setWaterRunningCheck(true);
        sam.setSwimming(true);
        // 199 ticks of swimming stay below the detection time, so there is no report yet.
        server.getScheduler().tick(199);
        assertNull(reports());
        server.getScheduler().tick(300);
        // After 499 ticks in all there is still exactly one report, so a long swim is reported
        // once, not every 200 ticks.
        assertEquals(1, reports().getKeys(false).size());
        assertEquals("Water Running", reports().getString(reports().getKeys(false).iterator().next() + ".reason"));

        sam.setSwimming(false);
        // One tick out of the water ends the swim, so the next swim counts from zero and is
        // reported on its 200th tick.
        server.getScheduler().tick(1);
        sam.setSwimming(true);
        server.getScheduler().tick(199);
        assertEquals(1, reports().getKeys(false).size());
        server.getScheduler().tick(1);
        assertEquals(2, reports().getKeys(false).size());

        settings.setWaterRunningCheck(false);
        sam.setSwimming(false);
        server.getScheduler().tick(1);
        sam.setSwimming(true);
        // With the check off, even 400 ticks of swimming add no report.
        server.getScheduler().tick(400);
        assertEquals(2, reports().getKeys(false).size());
    }
}
