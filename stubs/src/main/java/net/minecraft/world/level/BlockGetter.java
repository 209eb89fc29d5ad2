// Stand-in for Minecraft (the game cannot be had here): read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);
    default int getMinBuildHeight() { return -64; }
    default int getMaxBuildHeight() { return 320; }
}
