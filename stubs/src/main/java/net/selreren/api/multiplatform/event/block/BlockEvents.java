// Stand-in for the mod's companion library (not available here): block events: an entity placed a block (canceling undoes the placement).
package net.selreren.api.multiplatform.event.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class BlockEvents {
    private BlockEvents() {}

    public static class EntityBlockPlace extends ObliviousEvent {
        private final Entity entity;
        private final Level level;
        private final BlockPos pos;
        /** The state that was placed. */
        public BlockState state;

        public EntityBlockPlace(Entity entity, Level level, BlockPos pos, BlockState state) {
            this.entity = entity;
            this.level = level;
            this.pos = pos;
            this.state = state;
        }

        public Entity getEntity() { return entity; }
        public Level getLevel() { return level; }
        public BlockPos getPos() { return pos; }
        public BlockState getPlacedBlock() { return state; }
    }
}
