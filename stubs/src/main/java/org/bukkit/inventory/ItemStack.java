// Stand-in for the Bukkit API: an item of a material, with its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    /** A copy of the meta, which setItemMeta must give back; null for air. */
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : new ItemMeta(meta); }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new ItemMeta(meta);
        return true;
    }
}
