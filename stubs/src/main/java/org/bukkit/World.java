// Stand-in for the Bukkit API: a world with its entities and time of day.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    private final List<Entity> entities = new ArrayList<>();
    private long time;

    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
