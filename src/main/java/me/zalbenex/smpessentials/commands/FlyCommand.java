/*
 * Toggles flight for the player who runs the command. It decides by whether the player is flying
 * right now, not by whether flight is allowed.
 */
package me.zalbenex.smpessentials.commands;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class FlyCommand implements CommandExecutor {

    private final SMPEssentials plugin;

    public FlyCommand(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Returning true here keeps Bukkit from printing the usage text to the console or command
        // block that ran it.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§4§lOnly players can run this command!");
            return true;
        }

        Player player = (Player) sender;

        // A player who is allowed to fly but is standing on the ground takes the else branch, so
        // flight is turned on again and they lift off.
        if (player.isFlying()) {
            player.setFlying(false);
            player.setAllowFlight(false);
            player.sendMessage("§7Flight §cDisabled!");
        } else {
            // Bukkit rejects setFlying(true) unless flight is allowed, so allowFlight must come
            // first. For the same reason the disable branch clears flying before it clears
            // allowFlight.
            player.setAllowFlight(true);
            player.setFlying(true);
            player.sendMessage("§7Flight §aEnabled!");
        }

        return true;
    }
}
