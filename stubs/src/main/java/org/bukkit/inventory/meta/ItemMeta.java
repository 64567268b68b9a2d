// Stand-in for the Bukkit API: an item's display name, lore, flags and enchantments.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);
    private String displayName;
    private List<String> lore;

    /** A copy of from, or an empty meta for null. */
    public ItemMeta(ItemMeta from) {
        if (from != null) {
            flags.addAll(from.flags);
            enchants.putAll(from.enchants);
            displayName = from.displayName;
            lore = from.lore;
        }
    }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore; }
    /**
     * A null list throws here, while Bukkit accepts null and removes the lore.
     */
    public void setLore(List<String> lore) { this.lore = List.copyOf(lore); }
    public void addItemFlags(ItemFlag... add) { flags.addAll(List.of(add)); }
    public boolean hasEnchant(Enchantment enchantment) { return enchants.containsKey(enchantment); }

    /**
     * Any level is stored without checking the maximum, and this returns true only for a new
     * enchantment; Bukkit checks the level unless told to ignore the limit, and also returns true
     * when the level changes.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return enchants.put(enchantment, level) == null;
    }
}
