// Stand-in for NeoForge (the loader cannot be had here): an item handler over the slots a worldly container opens to one side, honouring its per-face place and take rules.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class SidedInvWrapper implements IItemHandler {
    protected final WorldlyContainer inv;
    protected final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    /** The container slot behind handler slot index, or -1. */
    private int containerSlot(int slot) {
        int[] slots = inv.getSlotsForFace(side);
        return slot >= 0 && slot < slots.length ? slots[slot] : -1;
    }

    @Override public int getSlots() { return inv.getSlotsForFace(side).length; }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int i = containerSlot(slot);
        return i < 0 ? ItemStack.EMPTY : inv.getItem(i);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int i = containerSlot(slot);
        if (stack.isEmpty() || i < 0 || !inv.canPlaceItem(i, stack) || !inv.canPlaceItemThroughFace(i, stack, side)) return stack;
        ItemStack present = inv.getItem(i);
        if (!present.isEmpty() && !ItemStack.isSameItemSameComponents(present, stack)) return stack;
        int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        int room = limit - present.getCount();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.getCount());
        if (!simulate) {
            inv.setItem(i, stack.copyWithCount(present.getCount() + moved));
            inv.setChanged();
        }
        return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int i = containerSlot(slot);
        if (amount <= 0 || i < 0) return ItemStack.EMPTY;
        ItemStack present = inv.getItem(i);
        if (present.isEmpty() || !inv.canTakeItemThroughFace(i, present, side)) return ItemStack.EMPTY;
        int taken = Math.min(amount, present.getCount());
        if (simulate) return present.copyWithCount(taken);
        ItemStack result = inv.removeItem(i, taken);
        inv.setChanged();
        return result;
    }

    @Override public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        int i = containerSlot(slot);
        return i >= 0 && inv.canPlaceItem(i, stack) && inv.canPlaceItemThroughFace(i, stack, side);
    }
}
