// Stand-in for Minecraft (the game cannot be had here): a player's inventory: 36 main slots (0-8 the hotbar), 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    private NonNullList<ItemStack> listFor(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int indexFor(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override public int getContainerSize() { return 41; }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty) && armor.stream().allMatch(ItemStack::isEmpty) && offhand.get(0).isEmpty(); }
    @Override public ItemStack getItem(int slot) { return listFor(slot).get(indexFor(slot)); }
    @Override public ItemStack removeItem(int slot, int amount) { return ContainerHelper.removeItem(listFor(slot), indexFor(slot), amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(listFor(slot), indexFor(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { listFor(slot).set(indexFor(slot), stack); }
    /**
     * Empty here, whereas Minecraft counts each change.
     */
    @Override public void setChanged() {}
    /**
     * Always true here; Minecraft's inventory stops being valid once its player is removed.
     */
    @Override public boolean stillValid(Player p) { return true; }
    @Override public void clearContent() { items.clear(); armor.clear(); offhand.clear(); }

    /** Merges into matching stacks, then the first empty slot; what does not fit stays in the stack. */
    public boolean add(ItemStack stack) {
        // Merges in order 0 to 35, where Minecraft tries the selected slot and the offhand first;
        // an empty stack gives true here, false in Minecraft.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack here = items.get(i);
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.getCount() < here.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }

    /** Adds the stack, dropping what does not fit at the player's feet. */
    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack) && !player.level().isClientSide()) player.drop(stack);
    }
}
