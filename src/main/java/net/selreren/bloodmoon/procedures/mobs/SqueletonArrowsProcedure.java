/*
 * Lets skeletons that target a player fire extra arrows during a blood moon, checked on every
 * living-entity tick. The counter that paces the shots lives in the world's shared map variables,
 * not on each skeleton. So every qualifying skeleton adds to the same count, and whichever one
 * pushes it to 62 fires.
 */
package net.selreren.bloodmoon.procedures.mobs;

import java.util.Random;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1679;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

@EventSubscriber
public class SqueletonArrowsProcedure {
	private static final Random random = new Random();
	@Subscribes
	public static void onEntityTick(LivingEvents.LivingTick event) {
		execute(event.getEntity().method_37908(), event.getEntity());
	}

	public static void execute(class_1936 world, class_1297 entity) {
		if (entity == null)
			return;
		MapVariables vars = ObliviousVariables.getMapVars(world, MapVariables.class);
		if (vars.bloodmoonActive && entity.method_5864().method_20210(class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("minecraft", "skeletons"))) && (entity instanceof class_1308 _mob ? _mob.method_5968() : null) instanceof class_1657) {
			// Adds one per qualifying skeleton per tick; with two skeletons aiming at players, the
			// count reaches 62 in about 31 ticks.
			vars.attackArrowCooldown += 1.0f;
			ObliviousVariables.sync(world);

			if (vars.attackArrowCooldown >= 62) {
				// Choisir un type : 75% normal, 25% spectral
				boolean spectralArrow = random.nextInt(4) == 0;

				class_1937 projectileLevel = entity.method_37908();
				// Only spawns when method_8608 returns false; the counter is still reset below, so
				// a shot skipped here is lost rather than retried.
				if (!projectileLevel.method_8608()) {
					class_1676 projectile;
					if (spectralArrow) {
						projectile = new class_1679(class_1299.field_6135, projectileLevel);
					} else {
						projectile = new class_1667(class_1299.field_6122, projectileLevel);
					}

					float power = 2.0f; // vitesse de la flèche
					float inaccuracy = 0.5f; // dispersion

					// Starts the arrow 0.1 below the height method_23320 gives and aims it along
					// the skeleton's method_5720 vector, not at its target.
					projectile.method_5814(
							entity.method_23317(),
							entity.method_23320() - 0.1,
							entity.method_23321()
					);
					projectile.method_7485(
							entity.method_5720().field_1352,
							entity.method_5720().field_1351,
							entity.method_5720().field_1350,
							power,
							inaccuracy
					);
					projectileLevel.method_8649(projectile);
				}

				// Reset cooldown après tir
				vars.attackArrowCooldown = 0;
				ObliviousVariables.sync(world);
			}
		}
	}
}
