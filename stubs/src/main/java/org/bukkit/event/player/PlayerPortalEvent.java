// Stand-in for the Bukkit API: a player goes through a portal.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPortalEvent extends PlayerEvent {
    public enum TeleportCause { NETHER_PORTAL, END_PORTAL, END_GATEWAY }

    private final TeleportCause cause;

    public PlayerPortalEvent(Player player, TeleportCause cause) {
        super(player);
        this.cause = cause;
    }

    public TeleportCause getCause() { return cause; }
}
