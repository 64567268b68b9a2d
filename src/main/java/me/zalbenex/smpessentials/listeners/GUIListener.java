/*
 * Handles clicks in the plugin's menus, telling each menu apart by its exact view title. In every
 * menu the click is cancelled first so no item can be moved, then the clicked item's display name
 * selects the action. That action is opening another menu from the GUI manager, flipping one
 * setting through toggleSetting, or resetting all settings. Each options menu saves the settings
 * after every click. Turning Instant Restock off, or resetting, also sets the uses of every trade
 * of every loaded villager to 6.
 */
package me.zalbenex.smpessentials.listeners;

import java.util.function.Consumer;

import me.zalbenex.smpessentials.SMPEssentials;
import me.zalbenex.smpessentials.manager.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIListener implements Listener {

    private final SMPEssentials plugin;

    public GUIListener(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // A click outside the window has no clicked inventory.
        if (event.getClickedInventory() == null) {
            return;
        }

        // The clicked slot can hold a null item.
        if (event.getCurrentItem() == null) {
            return;
        }

        String title = event.getView().getTitle();
        Player player = (Player) event.getWhoClicked();
        ItemMeta meta = event.getCurrentItem().getItemMeta();

        // Items with no meta, such as air, carry no name to match.
        if (meta == null) return;

        String displayName = meta.getDisplayName();
        SettingsManager settings = plugin.getSettingsManager();

        // Titles and item names are compared with their § colour codes included. The labels built
        // by the GUI manager must match these strings character for character, or the menu's
        // clicks fall through.
        if (title.equals("§a§lSMPEssentials")) {
            // The click is cancelled before the name is matched, so even an unmatched item in a
            // plugin menu cannot be taken.
            event.setCancelled(true);

            if(displayName.equals("§cClose Menu")){
                player.closeInventory();

            }else if(displayName.equals("§a§lMain Options")){
                player.openInventory(plugin.getGuiManager().getMainOptionGui());

            }else if(displayName.equals("§a§lReports")){
                player.openInventory(plugin.getGuiManager().getReportGui());

            }else if(displayName.equals("§a§lCombat/PVP Options")){
                player.openInventory(plugin.getGuiManager().getCombatOptionGui());

            }else if(displayName.equals("§a§lRule Options")){
                player.openInventory(plugin.getGuiManager().getRuleOptionGui());

            }else if(displayName.equals("§a§lReset Settings")){
                player.sendMessage("§7All Settings have been §cReset!");
                // resetSettings does not save by itself, so saving must follow the reset here.
                resetSettings();
                settings.saveSettings();
            }

        } else if (title.equals("§a§lSMPEssentials §aRule Opt's")) {
            event.setCancelled(true);

            if(displayName.equals("§3Back")){
                player.openInventory(plugin.getGuiManager().getMainGui());

            }else if(displayName.equals("§cCombat Logging Alerts")){
                toggleSetting(player, "Combat Logging Alerts", settings.isCombatLog(), settings::setCombatLog);

            }else if(displayName.equals("§bWater Running Alerts")){
                toggleSetting(player, "Water Running Alerts", settings.isWaterRunningCheck(), settings::setWaterRunningCheck);

            }
            // This save runs after any click in this menu, including Back or an item that matched
            // nothing.
            settings.saveSettings();
        } else if (title.equals("§a§lSMPEssentials §aCombat Opt's")) {
            event.setCancelled(true);

            if(displayName.equals("§3Back")){
                player.openInventory(plugin.getGuiManager().getMainGui());

            }else if(displayName.equals("§3Riptide Trident's")){
                // The suffix goes at the end of the message. Disabling gives "§7Riptide Trident's
                // has been §cDisabled In Combat!".
                toggleSetting(player, "Riptide Trident's", settings.isTridentUse(), settings::setTridentUse, " In Combat");

            }else if(displayName.equals("§7Elytra's")){
                toggleSetting(player, "Elytra's", settings.isElytraUse(), settings::setElytraUse, " In Combat");

            }else if(displayName.equals("§bWater Bucket's")){
                toggleSetting(player, "Water Bucket's", settings.isWaterUse(), settings::setWaterUse, " In Combat");

            }else if(displayName.equals("§fWind Charges")){
                toggleSetting(player, "Wind Charges", settings.isWindUse(), settings::setWindUse, " In Combat");

            }else if(displayName.equals("§5Ender Chest's")){
                toggleSetting(player, "Ender Chest's", settings.isEchestUse(), settings::setEchestUse, " In Combat");

            }else if(displayName.equals("§5Shulker's Boxes")){
                // The name given here only shapes the chat message. The item is still matched by
                // its label "§5Shulker's Boxes".
                toggleSetting(player, "Shulker Boxes", settings.isShulkerUse(), settings::setShulkerUse, " In Combat");

            }else if(displayName.equals("§4TNT Minecart's")){
                toggleSetting(player, "TNT Minecart's", settings.isTntMinecartUse(), settings::setTntMinecartUse, " In Combat");

            }else if(displayName.equals("§5Ender Pearls")){
                toggleSetting(player, "Ender Pearls", settings.isPearlUse(), settings::setPearlUse, " In Combat");

            }
            settings.saveSettings();
        } else if(title.equals("§a§lSMPEssentials §aMain Opt's")) {
            event.setCancelled(true);

            if(displayName.equals("§3Back")){
                player.openInventory(plugin.getGuiManager().getMainGui());

            }else if(displayName.equals("§cPVP §7Toggle")){
                toggleSetting(player, "PVP", settings.isPvp(), settings::setPvp);

            }else if(displayName.equals("§5Nether Portals §7Toggle")){
                toggleSetting(player, "Nether Portals", settings.isnPortals(), settings::setnPortals);

            }else if(displayName.equals("§dEnd Portals §7Toggle")){
                toggleSetting(player, "End Portals", settings.isePortals(), settings::setePortals);

            }else if(displayName.equals("§aHunger Loss §7Toggle")){
                toggleSetting(player, "Hunger Loss", settings.isHungerLoss(), settings::setHungerLoss);

            }else if(displayName.equals("§bBlock Breaking §7Toggle")){
                toggleSetting(player, "Block Breaking", settings.isBlockBreak(), settings::setBlockBreak);

            }else if(displayName.equals("§cExplosion's §7Toggle")){
                toggleSetting(player, "Explosion's", settings.isExplosions(), settings::setExplosions);

            }else if(displayName.equals("§4Mob Damage §7Toggle")){
                toggleSetting(player, "Mob Damage", settings.ismDamage(), settings::setmDamage);

            }else if(displayName.equals("§fChat §7Toggle")){
                toggleSetting(player, "Chat", settings.isChat(), settings::setChat);

            }else if(displayName.equals("§bBlock Placing §7Toggle")){
                toggleSetting(player, "Block Placing", settings.isBlockPlace(), settings::setBlockPlace);

            }else if(displayName.equals("§1Phantom Spawning §7Toggle")){
                toggleSetting(player, "Phantom Spawning", settings.isPhantomSpawning(), settings::setPhantomSpawning);

            }else if(displayName.equals("§aPlayer Interactions §7Toggle")){
                toggleSetting(player, "Player Interactions", settings.isPlayerInteraction(), settings::setPlayerInteraction);

            }else if(displayName.equals("§aPlayer Grace Period §7Toggle")){
                toggleSetting(player, "Player Grace Period", settings.isPlayerGracePeriod(), settings::setPlayerGracePeriod);

            }else if(displayName.equals("§aInstant Restock §7Toggle")){
                // Instant Restock is handled inline rather than through toggleSetting, because
                // turning it off also has to touch the villagers.
                if(settings.isInstantrestock()){
                    settings.setInstantrestock(false);
                    player.sendMessage("§7Instant Restock has been §cDisabled!");

                    // getEntitiesByClass returns only entities that are currently loaded, so
                    // villagers in unloaded chunks keep their trade uses.
                    for (World world : Bukkit.getWorlds()) {
                        for (Villager villager : world.getEntitiesByClass(Villager.class)) {
                            for (MerchantRecipe recipe : villager.getRecipes()) {
                                recipe.setUses(6);
                            }
                        }
                    }
                }else{
                    settings.setInstantrestock(true);
                    player.sendMessage("§7Instant Restock has been §aEnabled!");
                }
            }
            settings.saveSettings();
        }
    }

    /**
     * Same toggle with an empty suffix, for settings that are not combat-only.
     */
    private void toggleSetting(Player player, String name, boolean current, Consumer<Boolean> setter) {
        toggleSetting(player, name, current, setter, "");
    }

    /**
     * Writes the opposite of the current value through the setter and reports the new state. For
     * example, PVP with current true calls setter(false) and sends "§7PVP has been §cDisabled!".
     */
    private void toggleSetting(Player player, String name, boolean current, Consumer<Boolean> setter, String suffix) {
        if (current) {
            setter.accept(false);
            player.sendMessage("§7" + name + " has been §cDisabled" + suffix + "!");
        } else {
            setter.accept(true);
            player.sendMessage("§7" + name + " has been §aEnabled" + suffix + "!");
        }
    }

    /**
     * Puts every setting back to its default; the caller must save afterwards. Most defaults are
     * true. The ones set to false are one-player sleep, grace period, instant restock, combat
     * logging alerts and water running alerts, and the water detection time is set to 10.
     */
    private void resetSettings() {
        SettingsManager s = plugin.getSettingsManager();

        s.setPvp(true); s.setnPortals(true); s.setePortals(true); s.setHungerLoss(true);
        s.setChat(true); s.setmDamage(true); s.setBlockBreak(true); s.setBlockPlace(true); s.setExplosions(true);
        s.setOnePlayerSleep(false); s.setPhantomSpawning(true); s.setPlayerInteraction(true);
        s.setPlayerGracePeriod(false); s.setInstantrestock(false);

        s.setTridentUse(true); s.setWaterUse(true); s.setWindUse(true); s.setElytraUse(true);
        s.setEchestUse(true); s.setShulkerUse(true); s.setTntMinecartUse(true); s.setPearlUse(true);

        s.setCombatLog(false); s.setWaterRunningCheck(false); s.setWaterTimeBeforeDetection(10);

        // The same villager pass as turning Instant Restock off, since reset turns Instant Restock
        // off too.
        for (World world : Bukkit.getWorlds()) {
            for (Villager villager : world.getEntitiesByClass(Villager.class)) {
                for (MerchantRecipe recipe : villager.getRecipes()) {
                    recipe.setUses(6);
                }
            }
        }

    }
}
