// Stand-in for the Bukkit API: a block explodes.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockExplodeEvent extends Event {
}
