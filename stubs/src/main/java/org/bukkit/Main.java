// Stand-in for the Bukkit API: the host's console. Loads a plug-in jar, enables it and plays lines of
// standard input: join NAME [op], NAME /command args, /command args, click NAME SLOT, tick N,
// quit NAME, stop. Prints what players receive and the inventories they open.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {
    private static final Map<Object, Object> shown = new IdentityHashMap<>();

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        Server server = new Server(new File("plugins"));
        // Loads only the one plug-in named by the first argument, whereas a real server loads
        // every jar in its plugins folder.
        JavaPlugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            String verb = words[0];
            boolean named = verb.equals("quit") || verb.equals("click");
            Player player = words.length > 1 ? server.getPlayer(named ? words[1] : verb) : null;
            if (verb.equals("join") && words.length > 1) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
            } else if (verb.equals("tick") && words.length > 1) {
                server.getScheduler().tick(Integer.parseInt(words[1]));
            } else if (verb.startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line);
            } else if (player != null && verb.equals("quit")) {
                server.quit(player);
            } else if (player != null && verb.equals("click") && words.length > 2) {
                server.click(player, Integer.parseInt(words[2]));
            } else if (player != null && !named && words[1].startsWith("/")) {
                server.dispatchCommand(player, line.trim().substring(verb.length()));
            } else {
                System.out.println("Unknown player or input: " + line);
            }
            print("CONSOLE", server.getConsoleSender().getMessages(), "");
            for (Player online : server.getOnlinePlayers()) {
                print(online.getName(), online.getMessages(), "");
                print(online.getName(), online.getTitles(), " [title]");
                printView(online);
            }
        }
        server.getPluginManager().disablePlugin(plugin);
    }

    private static void print(String name, List<String> received, String kind) {
        int from = (int) shown.getOrDefault(received, 0);
        for (String text : received.subList(from, received.size())) {
            System.out.println(name + kind + ": " + plain(text));
        }
        shown.put(received, received.size());
    }

    private static void printView(Player player) {
        InventoryView view = player.getOpenInventory();
        if (shown.get(player) == view) return;
        shown.put(player, view);
        System.out.println(player.getName() + (view == null ? " closed the inventory" : " opened " + plain(view.getTitle())));
        for (int slot = 0; view != null && slot < view.getTopInventory().getSize(); slot++) {
            ItemStack item = view.getTopInventory().getItem(slot);
            if (item != null) System.out.println("  " + slot + " " + plain(item.getItemMeta().getDisplayName()));
        }
    }

    /** Drops the colour codes. */
    private static String plain(String text) {
        return String.valueOf(text).replaceAll("§.", "");
    }
}
