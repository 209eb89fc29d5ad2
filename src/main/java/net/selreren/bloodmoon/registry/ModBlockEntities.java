/*
 * Holds three static class_2591<?> references, each null until assigned; init() has an empty body.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_2591;

public class ModBlockEntities {

    public static class_2591<?> CURSED_BLOCK;
    public static class_2591<?> BLOODMOON_TORCH;
    public static class_2591<?> BLOODMOON_WALL_TORCH;

    public static void init() {}
}
