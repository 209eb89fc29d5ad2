// Stand-in for Minecraft (the game cannot be had here): an enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public Rarity getRarity() { return rarity; }
    public boolean canEnchant(ItemStack stack) { return category.canEnchant(stack.getItem()); }
    /** Forge's extension: whether the enchanting table may offer this for the stack. */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return canEnchant(stack); }
    public int getMinCost(int level) { return 1 + level * 10; }
    public int getMaxCost(int level) { return getMinCost(level) + 5; }
    public int getMaxLevel() { return 1; }
    public int getMinLevel() { return 1; }
    public boolean isTreasureOnly() { return false; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENCHANTMENT.getKey(this)); }

    /**
     * Vanilla's Rarity also carries a weight (10, 5, 2, 1) for random enchantment picks; this
     * stub's constants hold none.
     */
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
