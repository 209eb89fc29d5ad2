// Stand-in for Minecraft (the game cannot be had here): a stack of items with damage and enchantments.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private int damage;
    private ItemEnchantments enchantments = ItemEnchantments.EMPTY;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public boolean is(Item other) { return getItem() == other; }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public int getMaxDamage() { return getItem().getDefaultMaxDamage(); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return damage; }
    /**
     * Clamps only at zero here; Minecraft also caps the value at the max damage.
     */
    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }
    public ItemEnchantments getEnchantments() { return enchantments; }
    public void setEnchantments(ItemEnchantments e) { enchantments = e; }
    public boolean isEnchanted() { return !enchantments.isEmpty(); }
    public boolean hasFoil() { return getItem().isFoil(this) || standin.Hooks.LISTENERS.stream().anyMatch(l -> l.isFoil(this)); }

    /** Forge's extension: the level of an enchantment on this stack. */
    public int getEnchantmentLevel(Enchantment enchantment) {
        for (Holder<Enchantment> h : enchantments.keySet()) if (h.value() == enchantment) return enchantments.getLevel(h);
        return 0;
    }

    /** Damages the stack; a creative player's items are spared, and a stack that reaches its max breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0 || entity instanceof Player p && p.getAbilities().instabuild) return;
        // Every point counts here, with no Unbreaking roll as Minecraft makes.
        damage += amount;
        if (damage >= getMaxDamage()) {
            shrink(1);
            damage = 0;
            entity.onEquippedItemBroken(getItem(), slot);
        }
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.damage = damage;
        copy.enchantments = enchantments;
        return copy;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItem(a, b) && a.damage == b.damage && a.enchantments.equals(b.enchantments); }
    @Override public String toString() { return getCount() + " " + getItem(); }
}
