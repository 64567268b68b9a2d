/*
 * Opens the main settings menu, built by the plugin's GUI manager, for the player who ran the
 * command; any other sender only gets a refusal message.
 */
package me.zalbenex.smpessentials.commands;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class SmpessentialsCommand implements CommandExecutor {

    private final SMPEssentials plugin;

    public SmpessentialsCommand(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Returning true after the refusal keeps Bukkit from printing the usage text as well.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§4§lOnly players can run this command!");
            return true;
        }

        Player player = (Player) sender;

        // The only way into the menus; every other menu opens from this one.
        player.openInventory(plugin.getGuiManager().getMainGui());
        return true;
    }
}
