// Stand-in for the Bukkit API: tooltip lines that an item hides.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ATTRIBUTES, HIDE_ENCHANTS, HIDE_UNBREAKABLE, HIDE_ADDITIONAL_TOOLTIP }
