/*
 * Command action that sets the level-wide itemBreakingImmunity flag to true and reports the result
 * to the caller. The map variables are synced only when the value actually changes. A null entity
 * does nothing, and a non-player entity changes the flag without getting a message. The overlay
 * flag is true for a change and false when the flag was already set.
 */
package net.selreren.bloodmoon.procedures.commands;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DisableDurabilityDamageProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!ObliviousVariables.getMapVars(world, MapVariables.class).itemBreakingImmunity) {
			ObliviousVariables.getMapVars(world, MapVariables.class).itemBreakingImmunity = true;

			ObliviousVariables.sync(world);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Extra durability damage is now disabled"), (true));
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Extra durability damage is already disabled"), (false));
		}
	}
}
