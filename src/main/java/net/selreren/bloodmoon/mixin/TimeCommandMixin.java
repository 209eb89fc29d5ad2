/*
 * Intercepts the four vanilla time-command handlers at their start. When the level's MapVariables
 * show both bloodmoonActive and longNightEnabled, each handler does its own work with times
 * reduced modulo DynamicTimeAPI.getCycleLength(level), then sets a return value, which cancels the
 * vanilla body. Otherwise vanilla runs unchanged. The cycle length always comes from the command
 * source's level, even when other levels are written.
 */
package net.selreren.bloodmoon.mixin;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TimeCommand;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TimeCommand.class)
public class TimeCommandMixin {
	@Inject(method = "getDayTime", at = @At("HEAD"), cancellable = true)
	private static void modifyGetDayTime(ServerLevel level, CallbackInfoReturnable<Integer> cir) {
		MapVariables mapVars = ObliviousVariables.getMapVars(level, MapVariables.class);
		if (mapVars.bloodmoonActive && mapVars.longNightEnabled) {
			if (mapVars != null) {
				// Example: with a cycle length of 48000 and a level time of 100000, the reported
				// day time is 100000 % 48000 = 4000.
				int dayTime = (int) (level.m_46468_() % DynamicTimeAPI.getCycleLength(level));
				cir.setReturnValue(dayTime);
			}
		}
	}

	@Inject(method = "setTime", at = @At("HEAD"), cancellable = true)
	private static void modifySetTime(CommandSourceStack source, int time, CallbackInfoReturnable<Integer> cir) {
		ServerLevel level = source.m_81372_();
		MapVariables mapVars = ObliviousVariables.getMapVars(level, MapVariables.class);

		if (mapVars.bloodmoonActive && mapVars.longNightEnabled) {
			// Java's % keeps the sign of the dividend, so a negative time stays negative after
			// wrapping.
			long newTime = time % DynamicTimeAPI.getCycleLength(level);
			// Every ServerLevel iterated from the source receives the same wrapped time, not only
			// the source's level.
			for (ServerLevel serverLevel : source.m_81377_().m_129785_()) {
				serverLevel.m_8615_(newTime);
			}

			source.m_288197_(() -> Component.m_237110_("commands.time.set", new Object[] {newTime}), true);
			cir.setReturnValue((int) newTime);
		}
	}

	@Inject(method = "addTime", at = @At("HEAD"), cancellable = true)
	private static void modifyAddTime(CommandSourceStack source, int time, CallbackInfoReturnable<Integer> cir) {
		ServerLevel level = source.m_81372_();
		MapVariables mapVars = ObliviousVariables.getMapVars(level, MapVariables.class);

		if (mapVars.bloodmoonActive && mapVars.longNightEnabled) {
			for (ServerLevel serverLevel : source.m_81377_().m_129785_()) {
				// Each level advances from its own current time, so levels that differed before
				// stay apart. For example, with a cycle of 48000, a time of 47000 plus 2000 gives
				// 1000.
				long dayTime = (serverLevel.m_46468_() + time) % DynamicTimeAPI.getCycleLength(level);
				serverLevel.m_8615_(dayTime);
			}

			// The reported value is re-read from the source's level after all the writes, so it
			// shows that level's wrapped result.
			int newTime = (int) (level.m_46468_() % DynamicTimeAPI.getCycleLength(level));
			source.m_288197_(() -> Component.m_237110_("commands.time.set", new Object[] {newTime}), true);
			cir.setReturnValue(newTime);
		}
	}

	@Inject(method = "queryTime", at = @At("HEAD"), cancellable = true)
	private static void modifyQueryTime(CommandSourceStack source, int time, CallbackInfoReturnable<Integer> cir) {
		ServerLevel level = source.m_81372_();
		MapVariables mapVars = ObliviousVariables.getMapVars(level, MapVariables.class);

		if (mapVars.bloodmoonActive && mapVars.longNightEnabled) {
			// Here time is the value vanilla passed in. Both the feedback and the returned value
			// are that value modulo the cycle length.
			source.m_288197_(() -> Component.m_237110_("commands.time.query", new Object[] {time % DynamicTimeAPI.getCycleLength(level)}), false);
			cir.setReturnValue((int) (time % DynamicTimeAPI.getCycleLength(level)));
		}
	}
}
