/*
 * Pluggable hook that reports whether StellarView is present and refreshes a world's moon
 * replacement.
 */
package net.selreren.bloodmoon.compatibility.mods.stellarview;

import net.minecraft.class_1936;

public interface StellarViewCompat {
    boolean isStellarViewLoaded();
    void updateMoonReplacement(class_1936 world);
}
