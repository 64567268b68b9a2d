// Stand-in for the Bukkit API: an ender chest, as the holder of the inventory it opens.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class EnderChest implements InventoryHolder {
}
