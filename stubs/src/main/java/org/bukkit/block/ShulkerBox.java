// Stand-in for the Bukkit API: a shulker box, as the holder of its inventory.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public class ShulkerBox implements InventoryHolder {
}
