// Stand-in for the Bukkit API: what kind of inventory one is.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST,
    ENDER_CHEST
}
