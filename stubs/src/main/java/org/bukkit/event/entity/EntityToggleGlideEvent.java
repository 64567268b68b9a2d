// Stand-in for the Bukkit API: an entity starts or stops gliding.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityToggleGlideEvent extends EntityEvent {
    private final boolean gliding;

    public EntityToggleGlideEvent(LivingEntity entity, boolean gliding) {
        super(entity);
        this.gliding = gliding;
    }

    public boolean isGliding() { return gliding; }
}
