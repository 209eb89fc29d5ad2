/*
 * Turns torch flickering on in the world's map variables when a command runs for an entity. A
 * change is synced, and a player is told the result.
 */
package net.selreren.bloodmoon.procedures.commands;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class EnableFlickerCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the flag is read.
		if (entity == null)
			return;
		// The flag changes only when it differs, so repeating the command neither syncs nor
		// reports success.
		if (!ObliviousVariables.getMapVars(world, MapVariables.class).flicker) {
			ObliviousVariables.getMapVars(world, MapVariables.class).flicker = true;

			// Sync runs only after the flag flips, so clients get the new value.
			ObliviousVariables.sync(world);
			// A non-player entity still changes the flag without a message; true sends "now" to
			// the action bar, while "already" goes to chat with false.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Torch flickering is now enabled"), (true));
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Torch flickering is already enabled"), (false));
		}
	}
}
