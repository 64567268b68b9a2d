// Stand-in for the Bukkit API: an online player, who keeps the messages and titles it receives and
// holds its own ender chest inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends LivingEntity implements CommandSender, InventoryHolder {
    private final String name;
    private final boolean op;
    private final List<String> messages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final Set<UUID> hidden = new HashSet<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private boolean swimming;
    private InventoryView openInventory;
    private final Inventory enderChest = new Inventory(this, 27, "Ender Chest", InventoryType.ENDER_CHEST);

    public Player(String name, boolean op, World world) {
        super(EntityType.PLAYER, world);
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }

    /** An op has every permission, and nobody else has any. */
    public boolean hasPermission(String permission) { return op; }

    @Override
    public void sendMessage(String message) { messages.add(message); }
    /**
     * Only the title is kept here; the subtitle and the three timings are ignored, while Bukkit
     * shows both lines for those durations.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { titles.add(title); }
    public List<String> getMessages() { return messages; }
    public List<String> getTitles() { return titles; }

    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public boolean isFlying() { return flying; }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        if (!allowFlight) flying = false;
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        this.flying = flying;
    }

    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }

    /**
     * The plugin argument is ignored, so one showPlayer call undoes any hide, unlike Bukkit, which
     * keeps the player hidden until every plug-in that hid them shows them.
     */
    public void hidePlayer(JavaPlugin plugin, Player player) { hidden.add(player.getUniqueId()); }
    public void showPlayer(JavaPlugin plugin, Player player) { hidden.remove(player.getUniqueId()); }
    public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

    /** Fires InventoryOpenEvent; unless it is cancelled, the inventory becomes the open view. */
    public InventoryView openInventory(Inventory inventory) {
        InventoryOpenEvent event = new InventoryOpenEvent(new InventoryView(this, inventory));
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        openInventory = event.getView();
        return openInventory;
    }

    public Inventory getEnderChest() { return enderChest; }

    /**
     * This only clears the view; unlike Bukkit, it fires no InventoryCloseEvent.
     */
    public void closeInventory() { openInventory = null; }

    /** The open view, or null with none open. */
    public InventoryView getOpenInventory() { return openInventory; }
}
