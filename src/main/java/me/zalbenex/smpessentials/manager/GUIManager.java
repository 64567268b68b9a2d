/*
 * Builds the plugin's chest-style menus: a 54-slot main menu, three 27-slot option menus and a
 * reports list. initialize creates the main, main-option, rule-option and combat-option
 * inventories once and keeps them in fields. Their getters therefore return null until initialize
 * has run, and afterwards return the same shared inventory objects. The reports menu is instead
 * rebuilt on each getReportGui call from the reports section of the combat log config, so it shows
 * reports added since the last call. Every button comes from createItem, which sets the name and
 * lore and hides extra tooltip lines.
 */
package me.zalbenex.smpessentials.manager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIManager {
    private final SMPEssentials plugin;
    /**
     * Built once by initialize and shared by every viewer, like the next three fields.
     */
    private Inventory mainGui;
    private Inventory mainOptionGui;
    private Inventory combatOptionGui;
    private Inventory ruleOptionGui;
    /**
     * Replaced with a new inventory on each getReportGui call.
     */
    private Inventory reportGui;

    public GUIManager(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    public void initialize() {
        // The four builders each fill a separate field, so their order here does not matter.
        createGUIMain();
        createGUIMainOption();
        createGUIRuleOption();
        createGUICombatOption();
    }

    private void createGUIMain() {
        // 54 slots is six rows of nine, numbered 0 to 53. Close and reset sit at 48 and 50, either
        // side of the bottom-row centre, where the reports button sits. The option buttons at 19,
        // 22 and 25 are columns 1, 4 and 7 of the third row.
        mainGui = Bukkit.createInventory(null, 54, "§a§lSMPEssentials");
        // Passing null lore leaves the item with only its display name.
        ItemStack close = createItem(Material.BARRIER, "§cClose Menu", null);
        ItemStack reset = createItem(Material.NAME_TAG, "§a§lReset Settings", Collections.singletonList("§7Reverts all changed settings back to the default!"));
        ItemStack mainOption = createItem(Material.CHEST, "§a§lMain Options", Collections.singletonList("§7Edit the Main Settings!"));
        ItemStack ruleOption = createItem(Material.KNOWLEDGE_BOOK, "§a§lRule Options", Collections.singletonList("§7Edit The Rules!"));
        ItemStack combatOption = createItem(Material.DIAMOND_SWORD, "§a§lCombat/PVP Options", Collections.singletonList("§7Edit the PVP Settings! PS(Editors Note: Enable this option in Rule Settings!)"));
        // Arrays.asList keeps the given order, so these four lines show top to bottom as written.
        ItemStack commandsList = createItem(Material.PAPER, "§a§lCommands List", Arrays.asList(
                "§7- /reload (Reloads The SMPE Config!)",
                "§7- /unvanish (Enables Command Sender Visibility!)",
                "§7- /vanish (Disables Command Sender Visibility!)",
                "§7- /broadcast (Sends A Title Message To All Players!)"));
        ItemStack reports = createItem(Material.BOOK, "§a§lReports", Collections.singletonList("§7View The Combat Logging And Water Running Reports!"));

        mainGui.setItem(48, close);
        mainGui.setItem(50, reset);
        mainGui.setItem(19, mainOption);
        mainGui.setItem(22, ruleOption);
        mainGui.setItem(25, combatOption);
        mainGui.setItem(40, commandsList);
        mainGui.setItem(49, reports);
    }

    private void createGUIRuleOption() {
        // 27 slots is three rows of nine. Slot 22 below is column 4 of the bottom row, its centre.
        // Slots 0 and 1 are the first two of the top row.
        ruleOptionGui = Bukkit.createInventory(null, 27, "§a§lSMPEssentials §aRule Opt's");
        ItemStack back = createItem(Material.BARRIER, "§3Back", null);
        ItemStack combatLogAlerts = createItem(Material.DIAMOND_SWORD, "§cCombat Logging Alerts", null);
        ItemStack waterRunningAlerts = createItem(Material.WATER_BUCKET, "§bWater Running Alerts", null);

        ruleOptionGui.setItem(22, back);
        ruleOptionGui.setItem(0, combatLogAlerts);
        ruleOptionGui.setItem(1, waterRunningAlerts);
    }

    private void createGUIMainOption() {
        mainOptionGui = Bukkit.createInventory(null, 27, "§a§lSMPEssentials §aMain Opt's");
        ItemStack back = createItem(Material.BARRIER, "§3Back", null);
        mainOptionGui.setItem(22, back);
        // The toggles fill slots 0 to 12: all nine of the top row, then the first four of the
        // middle row.
        mainOptionGui.setItem(0, createItem(Material.DIAMOND_SWORD, "§cPVP §7Toggle", Collections.singletonList("§7Stop Player's From Attacking Other Player's!")));
        mainOptionGui.setItem(1, createItem(Material.OBSIDIAN, "§5Nether Portals §7Toggle", Collections.singletonList("§7Stop Player's From Entering Nether Portals!")));
        mainOptionGui.setItem(2, createItem(Material.ENDER_EYE, "§dEnd Portals §7Toggle", Collections.singletonList("§7Stop Player's From Entering End Portals!")));
        mainOptionGui.setItem(3, createItem(Material.ROTTEN_FLESH, "§aHunger Loss §7Toggle", Collections.singletonList("§7Stop Player's From Loosing Hunger!")));
        mainOptionGui.setItem(4, createItem(Material.NAME_TAG, "§fChat §7Toggle", Collections.singletonList("§7Stop Normal Player's From Chatting!")));
        mainOptionGui.setItem(5, createItem(Material.DIAMOND_PICKAXE, "§bBlock Breaking §7Toggle", Collections.singletonList("§7Stop Normal Player's From Breaking Blocks!")));
        mainOptionGui.setItem(6, createItem(Material.TNT, "§cExplosion's §7Toggle", Collections.singletonList("§7Stop Explosion's From Happening!")));
        mainOptionGui.setItem(7, createItem(Material.ZOMBIE_HEAD, "§4Mob Damage §7Toggle", Collections.singletonList("§7Stop Player's From Being Attacked By Mobs!")));
        mainOptionGui.setItem(8, createItem(Material.SCAFFOLDING, "§bBlock Placing §7Toggle", Collections.singletonList("§7Stop Normal Player's From Placing Blocks!")));
        mainOptionGui.setItem(9, createItem(Material.PHANTOM_SPAWN_EGG, "§1Phantom Spawning §7Toggle", Collections.singletonList("§7Stop Phantoms From Spawning!")));
        mainOptionGui.setItem(10, createItem(Material.REDSTONE_BLOCK, "§aPlayer Interactions §7Toggle", Collections.singletonList("§7Stop Normal Player's From Interacting With Blocks!")));
        mainOptionGui.setItem(11, createItem(Material.SHIELD, "§aPlayer Grace Period §7Toggle", Collections.singletonList("§7Stop Players From Taking Any Damage, Acting As A Grace Period!")));
        mainOptionGui.setItem(12, createItem(Material.VILLAGER_SPAWN_EGG, "§aInstant Restock §7Toggle", Collections.singletonList("§7Stop Villagers from losing their stock! (§4Warning: There Might Be Issues With This!§7)")));
    }

    private void createGUICombatOption() {
        combatOptionGui = Bukkit.createInventory(null, 27, "§a§lSMPEssentials §aCombat Opt's");
        ItemStack back = createItem(Material.BARRIER, "§3Back", null);
        // The eight buttons take slots 0 to 7 of the top row, and the back button goes to the
        // bottom-row centre at 22, as in the other option menus.
        combatOptionGui.setItem(0, createItem(Material.TRIDENT, "§3Riptide Trident's", Collections.singletonList("§7Toggles If Riptide Tridents Can Be Used In Combat!")));
        combatOptionGui.setItem(1, createItem(Material.WATER_BUCKET, "§bWater Bucket's", Collections.singletonList("§7Toggles If Water Bucket's Can Be Used In Combat!")));
        combatOptionGui.setItem(2, createItem(Material.WIND_CHARGE, "§fWind Charges", Collections.singletonList("§7Toggles If Wind Charges Can Be Used In Combat!")));
        combatOptionGui.setItem(3, createItem(Material.ENDER_CHEST, "§5Ender Chest's", Collections.singletonList("§7Toggles If Ender Chest's Can Be Used In Combat!")));
        combatOptionGui.setItem(4, createItem(Material.SHULKER_BOX, "§5Shulker's Boxes", Collections.singletonList("§7Toggles If Shulkers Can Be Used In Combat!")));
        combatOptionGui.setItem(5, createItem(Material.TNT_MINECART, "§4TNT Minecart's", Collections.singletonList("§7Toggles If TNT Minecart's Can Be Used In Combat!")));
        combatOptionGui.setItem(6, createItem(Material.ELYTRA, "§7Elytra's", Collections.singletonList("§7Toggles If Elytra's Can Be Used In Combat!")));
        combatOptionGui.setItem(7, createItem(Material.ENDER_PEARL, "§5Ender Pearls", Collections.singletonList("§7Toggles If Ender Pearls Can Be Used In Combat!")));
        combatOptionGui.setItem(22, back);
    }

    public Inventory getReportGui() {
        // A new inventory each call, so items from an earlier call never carry over.
        reportGui = Bukkit.createInventory(null, 54, "§a§lSMPEssentials §aReports");
        // CombatManager.initialize must have run first, since the config read here is loaded
        // there.
        ConfigurationSection section = plugin.getCombatManager().getCombatLogConfig().getConfigurationSection("reports");

        // Until a report has been written the section is absent, and the menu comes back empty.
        if (section != null) {
            // getKeys(false) gives only the direct children, which are the report ids, not their
            // player, reason and time subkeys.
            for (String id : section.getKeys(false)) {
                // A missing subkey gives null, which the string concatenations below render as the
                // text "null".
                String player = section.getString(id + ".player");
                String reason = section.getString(id + ".reason");
                String time = section.getString(id + ".time");

                ItemStack reportItem = createItem(Material.PAPER, "§e" + player, Arrays.asList(
                        "§cReason: " + reason,
                        "§7Time: " + time
                ));
                // addItem puts each report in the first empty slot, so reports appear in key
                // order; once all 54 slots are full, further reports are not placed.
                reportGui.addItem(reportItem);
            }
        }
        return reportGui;
    }

    /**
     * Bukkit hands out a copy of the item's meta, so the changes below only take effect once
     * setItemMeta writes it back.
     */
    private ItemStack createItem(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // getItemMeta returns null for materials that carry no meta, such as air; in that case the
        // bare item is returned unnamed.
        if (meta != null) {
            meta.setDisplayName(name);
            if (lore != null) meta.setLore(lore);
            // Hides attribute modifiers, enchantments, the unbreakable tag and additional tooltip
            // lines, so a button shows only its name and lore.
            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_ADDITIONAL_TOOLTIP);
            item.setItemMeta(meta);
        }
        return item;
    }

    public Inventory getMainGui() { return mainGui; }
    public Inventory getMainOptionGui() { return mainOptionGui; }
    public Inventory getCombatOptionGui() { return combatOptionGui; }
    public Inventory getRuleOptionGui() { return ruleOptionGui; }
}
