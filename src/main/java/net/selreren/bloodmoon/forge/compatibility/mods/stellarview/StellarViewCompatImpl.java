package net.selreren.bloodmoon.forge.compatibility.mods.stellarview;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.compatibility.mods.stellarview.StellarViewCompat;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.ModList;

/**
 * Forge-specific implementation of StellarView compatibility.
 * <p>
 * Handles dynamic config updates through reflection if StellarView is present.
 */
public class StellarViewCompatImpl implements StellarViewCompat {

    /**
     * Check if StellarView is loaded.
     *
     * @return true if StellarView mod is present
     */
    @Override
    public boolean isStellarViewLoaded() {
        return ModList.get().isLoaded("stellarview");
    }

    /**
     * Dynamically update StellarView's vanilla moon replacement setting.
     * Forces it on while Bloodmoon is active,
     * otherwise restores the original setting.
     *
     * @param world The world accessor
     */
    @Override
    public void updateMoonReplacement(LevelAccessor world) {
        boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

        try {
            // Reflection lets this load without StellarView present. A missing class, field or
            // method ends up in the catch below.
            Class<?> configClass = Class.forName("net.povstalec.stellarview.common.config.OverworldConfig");
            Field field = configClass.getDeclaredField("replace_vanilla");
            field.setAccessible(true);

            // The null receiver requires replace_vanilla to be a static field.
            Object configValue = field.get(null);
            Method getter = configValue.getClass().getMethod("get");
            Method setter = configValue.getClass().getMethod("set", boolean.class);

            // Save original value once
            if (isBloodmoon && !BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
                // The value is captured only on the first bloodmoon call. Later calls would read
                // the forced true and overwrite the user's setting.
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON = (boolean) getter.invoke(configValue);
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = true;
            }

            // Always true during a bloodmoon; otherwise the saved value is written back.
            boolean newValue = isBloodmoon || BloodmoonMod.ORIGINAL_USE_VANILLA_MOON;

            setter.invoke(configValue, newValue);

            // Reset saved flag when leaving Bloodmoon
            if (!isBloodmoon) {
                // Clearing the flag after restoring lets the next bloodmoon capture a fresh value,
                // including edits made in between.
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = false;
            }

        } catch (Exception e) {
            System.err.println("[Bloodmoon] ✖ StellarView config update failed:");
            e.printStackTrace();
        }
    }
}
