/*
 * Sends the sender's arguments, joined by single spaces, as a title to every online player, then
 * confirms to the sender; no player check is made, so the console can use it too.
 */
package me.zalbenex.smpessentials.commands;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class BroadcastCommand implements CommandExecutor {

    private final SMPEssentials plugin;

    public BroadcastCommand(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // With no message, returning false has Bukkit print the usage text.
        if (args.length == 0) {
            return false;
        }

        String message = String.join(" ", args);
        for (Player player : Bukkit.getOnlinePlayers()) {
            // The subtitle is empty, and the three numbers are fade-in, stay and fade-out in
            // ticks, so the title shows for 0.5, 3.5 and 1 seconds.
            player.sendTitle(message, "", 10, 70, 20);
        }
        sender.sendMessage("§7Broadcast §aSent!");
        return true;
    }
}
