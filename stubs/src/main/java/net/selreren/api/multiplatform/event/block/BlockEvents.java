// Stand-in for the mod's companion library (not available here): block events: an entity placed a block (canceling undoes the placement).
package net.selreren.api.multiplatform.event.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class BlockEvents {
    public static class EntityBlockPlace extends ObliviousEvent {
        private final Level level;
        private final BlockPos pos;
        public final BlockState state;

        public EntityBlockPlace(Level level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; this.state = state; }
        public Level getLevel() { return level; }
        public BlockPos getPos() { return pos; }
    }
}
