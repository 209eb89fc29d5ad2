/*
 * Holds BLOODMOON_AMBIENT, explicitly initialised to null; init() leaves it unchanged.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_3414;

public class ModSounds {
    public static class_3414 BLOODMOON_AMBIENT = null;
    public static void init() {}
}
