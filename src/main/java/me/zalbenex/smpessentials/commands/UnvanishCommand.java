/*
 * Makes the sending player visible again to every online player, the sender included, undoing the
 * per-viewer hides that the vanish command sets up, and tells the sender.
 */
package me.zalbenex.smpessentials.commands;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class UnvanishCommand implements CommandExecutor {

    private final SMPEssentials plugin;

    public UnvanishCommand(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§4§lOnly players can run this command!");
            return true;
        }

        Player player = (Player) sender;

        for (Player other : Bukkit.getOnlinePlayers()) {
            // Passing the plugin releases this plugin's own hide; in Bukkit a player hidden by
            // several plugins stays hidden until each of them shows him again.
            other.showPlayer(plugin, player);
        }
        player.sendMessage("§7You are now §aVisible!");
        return true;
    }
}
