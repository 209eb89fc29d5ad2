// Stand-in for Minecraft (the game cannot be had here): the context of placing a block: the position next to the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getClickedPos(), context.getClickedFace());
    }

    @Override public BlockPos getClickedPos() { return super.getClickedPos().relative(getClickedFace()); }

    /** The looking directions nearest first: down before the facing when looking down steeply, else after it. */
    public Direction[] getNearestLookingDirections() {
        Direction facing = getHorizontalDirection();
        boolean down = getPlayer().getXRot() > 45.0F;
        return down
                ? new Direction[] {Direction.DOWN, facing, facing.getOpposite(), Direction.UP}
                : new Direction[] {facing, Direction.DOWN, facing.getOpposite(), Direction.UP};
    }
}
