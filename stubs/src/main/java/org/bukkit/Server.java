// Stand-in for the Bukkit API: the server, holding worlds, players, plug-ins and the scheduler,
// with the host's own calls that drive it (join, quit, click, dispatchCommand).
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<World> worlds = List.of(new World());
    private final List<Player> players = new ArrayList<>();

    /** Plug-ins get their data folders in pluginsFolder, named after them. */
    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(pluginsFolder);
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public List<World> getWorlds() { return worlds; }
    public Collection<Player> getOnlinePlayers() { return List.copyOf(players); }

    public Player getPlayer(String name) {
        return players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op, worlds.get(0));
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
        player.getWorld().getEntities().remove(player);
    }

    /** Clicks a slot of the inventory that the player has open; nothing happens with none open. */
    public void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view != null) pluginManager.callEvent(new InventoryClickEvent(view, slot));
    }

    /** Runs "name args" (a leading slash is allowed) as the sender; the usage line answers a false. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        PluginCommand command = pluginManager.getCommand(label);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
        return true;
    }
}
