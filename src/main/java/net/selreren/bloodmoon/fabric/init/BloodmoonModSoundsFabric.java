/*
 * Builds the ambient sound event as a static constant, registers it under the id it was created
 * with, then exposes it through ModSounds.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.registry.ModSounds;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

//register the bloodmoon ambient sound
public class BloodmoonModSoundsFabric {

    public static final class_3414 BLOODMOON_AMBIENT = class_3414.method_47908(class_2960.method_60655("bloodmoon", "ambient.bloodmoon_ambient"));

    public static void register() {
        // This id must stay equal to the one passed when the constant was built above.
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655("bloodmoon", "ambient.bloodmoon_ambient"), BLOODMOON_AMBIENT);

        ModSounds.BLOODMOON_AMBIENT = BLOODMOON_AMBIENT;
    }
}
