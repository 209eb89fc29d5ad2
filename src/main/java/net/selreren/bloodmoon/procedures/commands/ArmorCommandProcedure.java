/*
 * Turns the "value_percent" argument into a fraction stored as bloodmoonEquipmentChance in the
 * world's map variables, syncs that class, and reports the stored value to a class_1657 sender.
 */
package net.selreren.bloodmoon.procedures.commands;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class ArmorCommandProcedure {
	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		if (entity == null)
			return;
		// Scaling by 0.01 stores 50 as 0.5, and a null sender has already returned before this
		// write.
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEquipmentChance = 0.01
				* DoubleArgumentType.getDouble(arguments, "value_percent");
		ObliviousVariables.sync(MapVariables.class, world);
		// The message reads the field back and multiplies it by 100, so 0.5 shows as 50.0%.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("The Equipment Chance is now set to "
					+ ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEquipmentChance * 100d + "%"), true);
	}
}
