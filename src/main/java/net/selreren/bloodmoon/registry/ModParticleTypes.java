/*
 * Holds the static class_2400 reference BLOOD_PARTICLES, null until assigned; init() does nothing.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_2400;

public class ModParticleTypes {
    public static void init() {}
    public static class_2400 BLOOD_PARTICLES;
}
