// Stand-in for the mod's companion library (not available here): entity events: an entity joins a level (canceling keeps it out).
package net.selreren.api.multiplatform.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class EntityEvents {
    public static class EntityJoinLevel extends ObliviousEvent {
        private final Entity entity;
        private final Level level;
        public EntityJoinLevel(Entity entity, Level level) { this.entity = entity; this.level = level; }
        public Entity getEntity() { return entity; }
        public Level getLevel() { return level; }
    }
}
