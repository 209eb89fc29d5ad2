// Stand-in for Minecraft (the game cannot be had here): a sword.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final int enchantability;

    public SwordItem(int enchantability, Properties properties) {
        super(properties);
        this.enchantability = enchantability;
    }

    @Override public int getEnchantmentValue() { return enchantability; }
}
