package net.selreren.bloodmoon.procedures.commands;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2561;

public class ResetCommandProcedure {
	/**
	 * Restores every world setting and the caller's red overlay.
	 */
	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		
		// إعدادات الجسيمات
		ObliviousVariables.getMapVars(world, MapVariables.class).isParticleEnabled = true;
		ObliviousVariables.sync(world);
		// Only a player has a red overlay; for any other entity the world settings alone are reset.
		
		// إعداد الأوفرلاي للاعب
		if (entity instanceof class_1657 player) {
			PlayerVars vars = ObliviousVariables.getPlayerLifetime(player, PlayerVars.class);
			vars.redOverlaySet = true;
			ObliviousVariables.sync(player);
		}
		
		// إعدادات المؤثرات على العالم
		ObliviousVariables.getMapVars(world, MapVariables.class).buffsEnabled = true;
		ObliviousVariables.sync(world);
		
		// إعدادات الـ Bloodmoon على العالم
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoon_chance = 5;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEquipmentChance = 0.25;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonWeaponChance = 0.15;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonLootMultiplier = 1.5;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonXpMultiplier = 2;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEnchantChance = 0.3;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonWeaponEnchantChance = 0.3;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio = 1;
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodDropChance = 0.5;
		// One sync covers all the defaults above. The bloodmoon chance holds a plain percent (5
		// is rolled against 1 to 100), the other chance fields hold fractions (0.25 reads as 25.0%
		// in the percent commands), and the multipliers and the ratio hold raw values.
		ObliviousVariables.sync(MapVariables.class, world);
		
		// رسالة للاعب
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("All values were succesfully reset to their default ones."), false);
	}
}
