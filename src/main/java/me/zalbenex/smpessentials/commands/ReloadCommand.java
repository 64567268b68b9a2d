package me.zalbenex.smpessentials.commands;

import me.zalbenex.smpessentials.SMPEssentials;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class ReloadCommand implements CommandExecutor {

    private final SMPEssentials plugin;

    public ReloadCommand(SMPEssentials plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Reads config.yml from disk again, so that hand edits take effect, then loads the settings
        // from it.
        plugin.reloadConfig();
        plugin.getSettingsManager().loadSettings();
        sender.sendMessage("§7SMPEssentials Config §aReloaded!");
        return true;
    }
}
