package net.selreren.bloodmoon.forge.client.blocks;

import net.selreren.bloodmoon.block.entity.CursedBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Forge counterpart of the Fabric and NeoForge cursed block entities; the shared class holds the
 * slots.
 */
public class CursedBlockBlockEntityForgeImpl extends CursedBlockBlockEntity {
    public CursedBlockBlockEntityForgeImpl(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
