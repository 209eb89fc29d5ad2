/*
 * Forces another mod's overworld vanilla-moon setting on while a blood moon is active and restores
 * it afterwards, reaching that setting through reflection. The blood moon flag comes from the map
 * variables, and the setting's first value is kept once in static fields on BloodmoonMod, so later
 * calls can put it back.
 */
package net.selreren.bloodmoon.util.compatibility;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.world.level.LevelAccessor;

public class BloodmoonMoonManager {

    public static void updateStellarViewMoonState(LevelAccessor world) {
        if (!BloodmoonMod.STELLAR_VIEW_LOADED)
            return;

        boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

        try {
            Class<?> configClass = Class.forName("net.povstalec.stellarview.common.config.OverworldConfig");
            Field field = configClass.getDeclaredField("vanilla_moon");
            field.setAccessible(true);

            // The field is static, so it is read with a null instance.
            Object configValue = field.get(null);
            Method setter = configValue.getClass().getMethod("set", boolean.class);
            Method getter = configValue.getClass().getMethod("get");

            // Mémorise une seule fois la valeur d'origine de la config
            if (!BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON = (Boolean) getter.invoke(configValue);
                BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = true;
            }

            // Force la lune vanilla pendant une bloodmoon, sinon remet la valeur d'origine
            boolean newValue = isBloodmoon || BloodmoonMod.ORIGINAL_USE_VANILLA_MOON;
            setter.invoke(configValue, newValue);

        } catch (Exception e) {
            System.err.println("[Bloodmoon] ✖ Échec de mise à jour de la config Stellar View : " + e);
        }
    }
}
