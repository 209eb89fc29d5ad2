/*
 * Sets the redOverlaySet flag in a player's lifetime variables, syncing only when it changes, and
 * reports the outcome to that player.
 */
package net.selreren.bloodmoon.procedures.commands;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class EnableRedOverlayProcedure {
	public static void execute(class_1297 entity) {
		// Only a player has a red overlay; any other sender changes nothing. Any failure is caught
		// and only printed.
		try {
			if (!(entity instanceof class_1657 player))
				return;
			
			PlayerVars vars = ObliviousVariables.getPlayerLifetime(player, PlayerVars.class);
			
			// Missing variables produce an error message and leave nothing written or synced.
			if (vars == null) {
				player.method_7353(class_2561.method_43470("Failed to enable Red Overlay: Player variables not found"), false);
				return;
			}
			
			if (!vars.redOverlaySet) {
				vars.redOverlaySet = true;
				// The sync is skipped when method_8608 returns true, but the confirmation below is
				// sent either way.
				if (!player.method_37908().method_8608()) {
					ObliviousVariables.sync(player);
				}
				player.method_7353(class_2561.method_43470("Red Overlay is now enabled"), true);
			} else {
				// Already true: only a message, with flag false, and no sync.
				player.method_7353(class_2561.method_43470("Red Overlay is already enabled"), false);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
