// Stand-in for Minecraft (the game cannot be had here): an item that places a block; the placement is handed to the loaders' block-placed events.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    protected BlockState getPlacementState(BlockPlaceContext context) {
        BlockState state = block.getStateForPlacement(context);
        return state != null && state.getBlock().canSurvive(state, context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    public InteractionResult useOn(UseOnContext use) {
        BlockPlaceContext context = new BlockPlaceContext(use);
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // Only air takes the block here and entities in the way are not checked, whereas Minecraft
        // also replaces blocks such as tall grass and refuses a spot an entity blocks.
        if (!level.getBlockState(pos).isAir()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        if (state == null || !level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
        if (!level.isClientSide()) {
            for (standin.Hooks.Listener l : java.util.List.copyOf(standin.Hooks.LISTENERS)) {
                if (!l.blockPlaced(context.getPlayer(), level, pos, state)) {
                    level.setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
                    return InteractionResult.FAIL;
                }
            }
        }
        if (!context.getPlayer().getAbilities().instabuild) context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
