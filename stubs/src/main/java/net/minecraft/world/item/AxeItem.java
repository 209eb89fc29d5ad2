// Stand-in for Minecraft (the game cannot be had here): a axe.
package net.minecraft.world.item;

public class AxeItem extends Item {
    private final int enchantability;

    public AxeItem(int enchantability, Properties properties) {
        super(properties);
        this.enchantability = enchantability;
    }

    @Override public int getEnchantmentValue() { return enchantability; }
}
