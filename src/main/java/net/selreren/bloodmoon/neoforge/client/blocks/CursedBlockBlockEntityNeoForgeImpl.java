/*
 * Extends the shared cursed block entity with NeoForge item-handler capability support. One
 * SidedInvWrapper per direction is built up front and returned for block item-handler queries that
 * carry a Direction context.
 */
package net.selreren.bloodmoon.neoforge.client.blocks;

import net.selreren.bloodmoon.block.entity.CursedBlockBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.ICapabilityProvider;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.Nullable;

public class CursedBlockBlockEntityNeoForgeImpl extends CursedBlockBlockEntity implements ICapabilityProvider {
    /**
     * Indexed by Direction.ordinal(), so the array size always matches the enum.
     */
    private final IItemHandler[] handlers = new IItemHandler[Direction.values().length];

    public CursedBlockBlockEntityNeoForgeImpl(BlockPos pos, BlockState state) {
        super(pos, state);
        for (var dir : Direction.values()) {
            // Each wrapper exposes only the slots this block entity allows for that side.
            handlers[dir.ordinal()] = new SidedInvWrapper(this, dir);
        }
    }

    @Nullable
    @Override
    public Object getCapability(Object cap, @Nullable Object context) {
        // Queries for any other capability, or with a null or non-Direction context, get null.
        if (cap == Capabilities.ItemHandler.BLOCK && context instanceof Direction side) {
            return handlers[side.ordinal()];
        }
        return null;
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
    }
}
