/*
 * Copies the "value" argument into bloodmoonLootMultiplier of the world's map variables, syncs
 * them, and reports the stored multiplier to a class_1657 sender.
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

public class LootMultiplierCommandProcedure {
	/**
	 * "value" is stored as given with no percent scaling, so 1.5 stays 1.5.
	 */
	public static void execute(class_1936 world, CommandContext<class_2168> arguments, class_1297 entity) {
		// A null sender returns before the write; a sender that isn't class_1657 still sets the
		// value, silently.
		if (entity == null)
			return;
		
		ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonLootMultiplier = DoubleArgumentType.getDouble(
				arguments, "value");
		ObliviousVariables.sync(world);
		
		// The reply reads the field back after the sync, so it shows what was stored;
		// ResetCommandProcedure's default is 1.5.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(
					class_2561.method_43470("The Loot Multiplier is now set to " + ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonLootMultiplier), true);
	}
}
