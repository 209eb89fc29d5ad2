// Stand-in for Minecraft (the game cannot be had here): enchantment helpers, including the enchanting table's candidate list.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) { stack.setEnchantments(enchantments); }

    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) { return stack.getEnchantments().getLevel(enchantment); }

    /** Every table-allowed enchantment of the item with the highest level whose cost range holds the power. */
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int power, ItemStack stack, Stream<Holder<Enchantment>> candidates) {
        List<EnchantmentInstance> results = new ArrayList<>();
        candidates.forEach(holder -> {
            Enchantment e = holder.value();
            if (e.isTreasureOnly() || !e.canApplyAtEnchantingTable(stack)) return;
            for (int level = e.getMaxLevel(); level >= e.getMinLevel(); level--) {
                if (power >= e.getMinCost(level) && power <= e.getMaxCost(level)) {
                    results.add(new EnchantmentInstance(holder, level));
                    break;
                }
            }
        });
        return results;
    }
}
