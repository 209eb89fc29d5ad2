/*
 * Holds the static class_1887 reference STABLE_CLOCK, null until assigned; init() does nothing.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_1887;

public class ModEnchantments {
    public static void init() {}
    public static class_1887 STABLE_CLOCK;
}
