/*
 * Gives each class_1642 that joins a server-side level a break-door goal at priority 3, unless it
 * already has one, and calls method_7201(true) on it. The goal's predicate allows breaking on
 * difficulty field_5807 or while a bloodmoon is active.
 */
package net.selreren.bloodmoon.procedures.mobs;

import java.util.function.Predicate;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.api.multiplatform.platform.goals.PlatformMobGoalHelper;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1267;
import net.minecraft.class_1642;
import net.minecraft.class_3218;

@EventSubscriber
public class MobBlockBreakerProcedure {
	@Subscribes
	public static void onEntityJoinLevel(EntityEvents.EntityJoinLevel event) {
		if (!(event.getEntity() instanceof class_1642 zombie))
			return;
		if (event.getLevel().method_8608())
			return;
		class_3218 level = (class_3218) event.getLevel();
		final MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
		// The lambda holds this vars object, so a later change to bloodmoonActive on it changes
		// the goal's behaviour without adding the goal again.
		Predicate<class_1267> allowBreak = difficulty -> difficulty == class_1267.field_5807 || vars.bloodmoonActive;
		PlatformMobGoalHelper helper = PlatformServices.getMobGoalHelper();
		// Without this check, a zombie that joins a level again would get a second break-door
		// goal.
		if (!helper.hasBreakDoorGoal(zombie)) {
			helper.addBreakDoorGoal(zombie, 3, allowBreak);
		}
		zombie.method_7201(true);
	}
}
