package net.selreren.bloodmoon.compatibility.mods.stellarview;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.world.level.LevelAccessor;

/**
 * Manages interactions with the Stellar View compatibility mod.
 */

public class BloodmoonMoonManager {
    
    /**
     * Turns Stellar View's replace_vanilla option off during a bloodmoon and afterwards writes
     * back the value saved as it began. Reflection keeps Stellar View optional, and any failure in
     * lookup or invoke is only logged.
     */
    public static void updateStellarViewMoonState(LevelAccessor world) {
        if (!BloodmoonMod.STELLAR_VIEW_LOADED) return;

        boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

        try {
            Class<?> configClass = Class.forName("net.povstalec.stellarview.common.config.OverworldConfig");
            Field field = configClass.getDeclaredField("replace_vanilla");
            field.setAccessible(true);
            // get(null) reads a static field.
            Object configValue = field.get(null);

            Method setter = configValue.getClass().getMethod("set", boolean.class);
            Method getter = configValue.getClass().getMethod("get");

            if (isBloodmoon && !BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON = (boolean) getter.invoke(configValue);
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = true;
            }

            // Outside a bloodmoon this writes back the saved value, or the option's own setting
            // when nothing was saved.
            boolean newValue = isBloodmoon ? false : BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED ? BloodmoonMod.ORIGINAL_USE_VANILLA_MOON : (boolean) getter.invoke(configValue);
            setter.invoke(configValue, newValue);

            // Once restored, the next bloodmoon saves the option afresh.
            if (!isBloodmoon && BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = false;
            }
        } catch (Exception e) {
            System.err.println("[Bloodmoon] ✖ Échec de mise à jour de la config Stellar View : " + e);
        }
    }
}
