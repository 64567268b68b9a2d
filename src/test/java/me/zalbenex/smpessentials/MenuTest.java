/*
 * Drives the settings menus by clicking slots as a player would, and checks titles, messages,
 * saved config and what the toggles do. Slot layout used: in the main menu, 19, 22 and 25 open the
 * main, rule and combat options, 48 closes it, 49 lists reports and 50 resets; in each submenu, 22
 * leads back.
 */
package me.zalbenex.smpessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {
    @Test
    void mainMenuButtonsOpenTheirMenusAndBackReturns() {
        // Slot 48 leaves no inventory open, so menu() returns null.
        assertNull(menu(alex, 48));
        assertEquals("§a§lSMPEssentials §aMain Opt's", menu(alex, 19));
        assertEquals("§a§lSMPEssentials §aRule Opt's", menu(alex, 22));
        assertEquals("§a§lSMPEssentials §aCombat Opt's", menu(alex, 25));
        assertEquals("§a§lSMPEssentials", menu(alex, 25, 22));
        assertEquals("§a§lSMPEssentials", menu(alex, 22, 22));
        assertEquals("§a§lSMPEssentials", menu(alex, 19, 22));
    }

    @Test
    void resetRestoresTheDefaultsAndSavesThem() {
        settings.setPvp(false);
        settings.setBlockPlace(false);
        settings.setOnePlayerSleep(true);
        settings.setCombatLog(true);
        settings.setWaterRunningCheck(true);
        menu(alex, 50);
        assertEquals("§7All Settings have been §cReset!", last(alex));
        assertTrue(settings.isPvp() && settings.isBlockPlace());
        assertFalse(settings.isOnePlayerSleep() || settings.isCombatLog() || settings.isWaterRunningCheck());
        // Reads the file itself, so the reset must have been saved, not only applied in memory.
        assertTrue(file("config.yml").getBoolean("PVP", false));
        assertFalse(file("config.yml").getBoolean("Combat-Logging-Check", true));
    }

    @Test
    void togglesFlipSaveAndSayIt() {
        // Slot 0 of the main options is PVP; it starts on, so one click turns it off.
        menu(alex, 19, 0);
        assertFalse(settings.isPvp());
        assertEquals("§7PVP has been §cDisabled!", last(alex));
        assertFalse(file("config.yml").getBoolean("PVP", true));
        // The menu stays open after a toggle, so clicking slot 0 again turns PVP back on.
        server.click(alex, 0);
        assertEquals("§7PVP has been §aEnabled!", last(alex));

        menu(alex, 25, 0);
        // Slot 0 of the combat options toggles Riptide tridents in combat, which start out
        // allowed.
        assertEquals("§7Riptide Trident's has been §cDisabled In Combat!", last(alex));
    }

    @Test
    void ruleOptionsHoldBothAlertButtons() {
        // In the rule options, slot 0 is combat logging alerts and slot 1 is water running alerts.
        menu(alex, 22, 0, 1);
        assertTrue(settings.isCombatLog());
        assertTrue(settings.isWaterRunningCheck());
        assertEquals("§7Water Running Alerts has been §aEnabled!", last(alex));
    }

    @Test
    void reportsButtonListsTheReports() {
        settings.setCombatLog(true);
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(alex, sam));
        server.quit(sam);
        assertEquals("§a§lSMPEssentials §aReports", menu(alex, 49));
        ItemMeta report = alex.getOpenInventory().getTopInventory().getItem(0).getItemMeta();
        assertEquals("§eSam", report.getDisplayName());
        assertEquals("§cReason: Combat Logging", report.getLore().get(0));
    }

    @Test
    void instantRestockRenewsTradesOneTickAfterARightClickAndOffSetsSixUses() {
        Villager villager = new Villager(server.getWorlds().get(0));
        // A sold-out trade, with 12 of its 12 uses taken.
        MerchantRecipe recipe = new MerchantRecipe(new ItemStack(Material.PAPER), 12);
        recipe.setUses(12);
        recipe.setIngredients(List.of(new ItemStack(Material.EMERALD)));
        villager.setRecipes(List.of(recipe));

        // Main options slot 12 switches instant restock on.
        menu(alex, 19, 12);
        assertTrue(settings.isInstantrestock());
        server.getPluginManager().callEvent(new PlayerInteractEntityEvent(sam, villager));
        // In the same tick as the villager click, the trades are still untouched.
        assertEquals(List.of(recipe), villager.getRecipes());
        server.getScheduler().tick(1);
        MerchantRecipe renewed = villager.getRecipes().get(0);
        // One tick later the trade is renewed with 9999 maximum uses and 0 uses taken, and it
        // keeps its emerald price.
        assertEquals(9999, renewed.getMaxUses());
        assertEquals(0, renewed.getUses());
        assertEquals(Material.EMERALD, renewed.getIngredients().get(0).getType());

        server.click(alex, 12);
        assertFalse(settings.isInstantrestock());
        // Switching restock off sets the trade to 6 uses.
        assertEquals(6, villager.getRecipes().get(0).getUses());
    }
}
