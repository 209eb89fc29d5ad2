/*
 * Keeps StellarView's overworld replace_vanilla config flag in step with the bloodmoon state,
 * reaching the option through reflection rather than a direct class reference. On the first update
 * during a bloodmoon it saves the flag's prior value in BloodmoonMod statics and forces the flag
 * true. Once the bloodmoon ends, it writes the saved value back.
 */
package net.selreren.bloodmoon.neoforge.stellarview;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.compatibility.mods.stellarview.StellarViewCompat;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.fml.ModList;

public class StellarViewCompatImpl implements StellarViewCompat {

    @Override
    public boolean isStellarViewLoaded() {
        return ModList.get().isLoaded("stellarview");
    }

    @Override
    public void updateMoonReplacement(LevelAccessor world) {
        boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

        try {
            Class<?> configClass = Class.forName("net.povstalec.stellarview.common.config.OverworldConfig");
            Field field = configClass.getDeclaredField("replace_vanilla");
            field.setAccessible(true);

            // The static field is read with a null target, and get and set are looked up on the
            // runtime class of the value it holds.
            Object configValue = field.get(null);
            Method getter = configValue.getClass().getMethod("get");
            Method setter = configValue.getClass().getMethod("set", boolean.class);

            // The saved flag makes only the first update of a bloodmoon capture the original
            // value, so later updates cannot record the forced true.
            if (isBloodmoon && !BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON = (Boolean) getter.invoke(configValue);
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = true;
            }

            // During a bloodmoon the result is true whatever was saved; after it, a saved false
            // gives false, which restores the earlier setting.
            boolean newValue = isBloodmoon || BloodmoonMod.ORIGINAL_USE_VANILLA_MOON;
            setter.invoke(configValue, newValue);

            // Clearing the flag after the restore lets the next bloodmoon capture a fresh original
            // value.
            if (!isBloodmoon) {
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = false;
            }

        } catch (Exception e) {
            // Any reflection failure, such as a missing class, a renamed member or a mismatched
            // value type, is printed and swallowed.
            System.err.println("[Bloodmoon] \u2716 StellarView config update failed:");
            e.printStackTrace();
        }
    }
}
