/*
 * Fabric cursed block entity that keeps one item-access wrapper per direction, all over this
 * entity's single inventory. Marking the entity removed through method_11012 also invalidates
 * every wrapper.
 */
package net.selreren.bloodmoon.fabric.client.blocks;

import net.selreren.bloodmoon.block.entity.CursedBlockBlockEntity;
import net.minecraft.class_1278;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class CursedBlockBlockEntityFabricImpl extends CursedBlockBlockEntity {
    /**
     * Indexed by direction ordinal. Each direction gets its own wrapper object, but all of them
     * delegate to this entity.
     */
    private final ItemHandlerWrapperFabric[] handlers = new ItemHandlerWrapperFabric[class_2350.values().length];

    public CursedBlockBlockEntityFabricImpl(class_2338 pos, class_2680 state) {
        super(pos, state);
        for (class_2350 dir : class_2350.values()) {
            handlers[dir.ordinal()] = new ItemHandlerWrapperFabric(this);
        }
    }

    @Nullable
    public class_1278 getHandler(class_2350 side) {
        // Gives no handler for a null side or once method_11015 reports the entity removed, so
        // callers must handle null.
        if (this.method_11015() || side == null) return null;
        return handlers[side.ordinal()];
    }

    @Override
    public void method_11012() {
        super.method_11012();
        for (ItemHandlerWrapperFabric h : handlers) {
            h.invalidate();
        }
    }
}
