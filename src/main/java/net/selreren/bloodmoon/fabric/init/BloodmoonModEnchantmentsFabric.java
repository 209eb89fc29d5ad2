/*
 * Registers the stable clock enchantment under the id bloodmoon:stable_clock in
 * class_7923.field_41176 and stores the returned instance in ModEnchantments.STABLE_CLOCK.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.enchant.EnchantmentStableClock;
import net.selreren.bloodmoon.registry.ModEnchantments;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BloodmoonModEnchantmentsFabric {
    public static void register() {
        // Until this runs, STABLE_CLOCK holds whatever value it had before.
        ModEnchantments.STABLE_CLOCK = class_2378.method_10230(class_7923.field_41176,
            class_2960.method_60655("bloodmoon", "stable_clock"),
            new EnchantmentStableClock());
    }
}
