/*
 * Clears the redOverlaySet flag held in a player's lifetime variables, syncing and confirming only
 * when it was set.
 */
package net.selreren.bloodmoon.procedures.commands;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class DisableRedOverlayProcedure {
	public static void execute(class_1297 entity) {
		// Only a player has a red overlay; any other sender changes nothing.
		if (!(entity instanceof class_1657 player))
			return;
		
		PlayerVars vars = ObliviousVariables.getPlayerLifetime(player, PlayerVars.class);
		
		if (vars.redOverlaySet) {
			vars.redOverlaySet = false;
			
			// The sync and the confirmation are each skipped when method_8608 on the player's
			// world returns true.
			if (!player.method_37908().method_8608()) {
				ObliviousVariables.sync(player);
			}
			
			if (!player.method_37908().method_8608()) {
				player.method_7353(class_2561.method_43470("Red Overlay is now disabled"), true);
			}
		} else {
			// Already false: nothing is written or synced, and this message goes out with flag
			// false rather than true.
			if (!player.method_37908().method_8608()) {
				player.method_7353(class_2561.method_43470("Red Overlay is already disabled"), false);
			}
		}
	}
}
