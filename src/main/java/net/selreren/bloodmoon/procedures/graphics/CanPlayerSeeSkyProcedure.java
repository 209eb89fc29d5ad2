/*
 * On the end phase of every player tick, asks the world for its test at the block position
 * containing the player's coordinates and stores the answer in a static flag, but only while the
 * map variables report an active blood moon.
 */
package net.selreren.bloodmoon.procedures.graphics;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.annotation.mod.ClientOnly;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_2338;

@ClientOnly
@EventSubscriber
public class CanPlayerSeeSkyProcedure {

	/**
	 * Static and shared by every reader; it starts false and keeps its last value whenever no
	 * blood moon is active.
	 */
	public static boolean canSee;

	@Subscribes
	public static void onPlayerTick(TickingEvents.PlayerTick event) {
		if (event.getPhase() != TickingEvents.Phase.END)
			return;
		execute(event.getPlayer().method_37908(), event.getPlayer().method_23317(), event.getPlayer().method_23318(), event.getPlayer().method_23321(), event.getPlayer());
	}

	public static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (entity == null)
			return;
		if (ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive)
			canSee = world.method_22348(class_2338.method_49637(x, y, z));
	}
}
