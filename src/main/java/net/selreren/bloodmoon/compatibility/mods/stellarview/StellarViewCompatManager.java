/*
 * Holds one process-wide StellarViewCompat implementation that set can swap at any time, and
 * update passes a world to it only when that implementation reports StellarView as loaded.
 */
package net.selreren.bloodmoon.compatibility.mods.stellarview;

import net.minecraft.class_1936;

public class StellarViewCompatManager {

    /**
     * Starts as the Dummy, so update can be called before any set call; passing null to set would
     * make update throw a NullPointerException.
     */
    private static StellarViewCompat impl = new Dummy(); // Default fallback

    public static void set(StellarViewCompat implementation) {
        impl = implementation;
    }

    public static StellarViewCompat get() {
        return impl;
    }

    public static void update(class_1936 world) {
        if (get().isStellarViewLoaded()) {
            get().updateMoonReplacement(world);
        }
    }

    /**
     * Reports not loaded, so update never calls updateMoonReplacement while this fallback is
     * installed.
     */
    private static class Dummy implements StellarViewCompat {
        @Override public boolean isStellarViewLoaded() {
            return false;
        }

        @Override
        public void updateMoonReplacement(class_1936 world) {
            // No-op
        }
    }
}
