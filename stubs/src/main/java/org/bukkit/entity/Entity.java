// Stand-in for the Bukkit API: an entity of some type, standing in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final World world;

    /** The entity is added to the world's entities. */
    public Entity(EntityType type, World world) {
        this.type = type;
        this.world = world;
        world.getEntities().add(this);
    }

    public UUID getUniqueId() { return uniqueId; }
    public EntityType getType() { return type; }
    public World getWorld() { return world; }
}
