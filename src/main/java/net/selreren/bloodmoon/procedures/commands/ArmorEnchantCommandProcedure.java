/*
 * Stores the "value_percent" argument as a fraction in bloodmoonEnchantChance of the world's map
 * variables, syncs that class, and confirms the stored value to a class_1657 sender.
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

public class ArmorEnchantCommandProcedure {
	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		if (entity == null)
			return;
		// Multiplying by 0.01 maps 50 to 0.5, the same fractional form ResetCommandProcedure uses
		// for this field (0.3 there).
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEnchantChance = 0.01
				* DoubleArgumentType.getDouble(arguments, "value_percent");
		ObliviousVariables.sync(MapVariables.class, world);
		// Any other non-null sender still changes the value but gets no message, and 0.5 is
		// printed as 50.0%.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("The Armor Enchant Chance is now set to "
					+ ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEnchantChance * 100d + "%"), true);
	}
}
