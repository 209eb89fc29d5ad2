// Stand-in for Minecraft (the game cannot be had here): the torch item: a standing torch or, facing the way the player looks, a wall torch.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
    private final Block wallBlock;

    public StandingAndWallBlockItem(Block standing, Block wall, Properties properties) {
        super(standing, properties);
        this.wallBlock = wall;
        BY_BLOCK.put(wall, this);
    }

    @Override
    protected BlockState getPlacementState(BlockPlaceContext context) {
        for (Direction d : context.getNearestLookingDirections()) {
            if (d == Direction.UP) continue;
            BlockState state = d == Direction.DOWN ? getBlock().defaultBlockState() : wallBlock.defaultBlockState().setValue(WallTorchBlock.FACING, d.getOpposite());
            if (state.getBlock().canSurvive(state, context.getLevel(), context.getClickedPos())) return state;
        }
        return null;
    }
}
