// Stand-in for Minecraft (the game cannot be had here): the items an enchantment applies to (create is Forge's extension).
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public final class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR = new EnchantmentCategory("armor", item -> item instanceof ArmorItem);
    /**
     * Vanilla's WEAPON takes only swords, its damage enchantments admitting axes; this stub's
     * category takes axes too.
     */
    public static final EnchantmentCategory WEAPON = new EnchantmentCategory("weapon", item -> item instanceof SwordItem || item instanceof AxeItem);
    private final String name;
    private final Predicate<Item> predicate;

    private EnchantmentCategory(String name, Predicate<Item> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> predicate) { return new EnchantmentCategory(name, predicate); }
    public boolean canEnchant(Item item) { return predicate.test(item); }
    @Override public String toString() { return name; }
}
