/*
 * When Stellar View is loaded, forces its use_vanilla_moon setting to true through reflection
 * during a bloodmoon, and puts back the earlier value once the bloodmoon ends. That earlier value
 * is stored in BloodmoonMod statics.
 */
package net.selreren.bloodmoon.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.world.level.LevelAccessor;

public class BloodmoonMoonManager {

	public static void updateStellarViewMoonState(LevelAccessor world) {
		if (!BloodmoonMod.STELLAR_VIEW_LOADED) return;

		boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

		try {
			Class<?> overworldConfigClass = Class.forName("net.povstalec.stellarview.common.config.OverworldConfig");
			Field field = overworldConfigClass.getDeclaredField("use_vanilla_moon");
			field.setAccessible(true);

			Object useVanillaMoonSetting = field.get(null);
			Method setMethod = useVanillaMoonSetting.getClass().getMethod("set", boolean.class);

			// Sauvegarde originale si nécessaire
			if (isBloodmoon && !BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED) {
				Method getMethod = useVanillaMoonSetting.getClass().getMethod("get");
				BloodmoonMod.ORIGINAL_USE_VANILLA_MOON = (Boolean) getMethod.invoke(useVanillaMoonSetting);
				BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = true;
			}

			// Applique l'état de la lune
			setMethod.invoke(useVanillaMoonSetting, isBloodmoon || BloodmoonMod.ORIGINAL_USE_VANILLA_MOON);
			if (!isBloodmoon) BloodmoonMod.ORIGINAL_USE_VANILLA_MOON_SAVED = false;

		} catch (Exception e) {
			System.err.println("[Bloodmoon] ✖ Échec de mise à jour Stellar View : " + e);
		}
	}
}
