/*
 * During an active bloodmoon, counts player ticks in the field_25179 dimension and spawns mobs
 * around the player on the server. The three counters live in the shared MapVariables, not per
 * player, so each qualifying player's tick advances them; with two such players they fill twice as
 * fast. Each counter that reaches its threshold spawns its mobs, resets to zero and causes one
 * sync. A spawn tries up to 20 random columns within radius on both axes and places the mob at the
 * heightmap surface.
 */
package net.selreren.bloodmoon.procedures.mobs;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

@EventSubscriber
public class MobSpawnRateProcedure {
	@Subscribes
	public static void onPlayerTick(TickingEvents.PlayerTick event) {
		// Only the END phase continues, so a player advances the counters once per tick event
		// rather than once per phase.
		if (event.getPhase() == TickingEvents.Phase.END) {
			class_1297 entity = event.getPlayer();
			class_1937 world = entity.method_37908();
			if (world.method_27983().equals(class_1937.field_25179)) {
				execute(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), entity);
			}
		}
	}

	private static void execute(class_1936 world, double x, double y, double z, class_1297 entity) {
		if (!(entity instanceof class_1657 player))
			return;
		// Players whose method_31549 has field_7477 set are skipped and do not advance the
		// counters.
		if (player.method_31549().field_7477)
			return;
		MapVariables vars = ObliviousVariables.getMapVars(world, MapVariables.class);
		if (!vars.bloodmoonActive) return;
		// The server-level check comes after the bloodmoon check, so client-side worlds return
		// here and never touch the counters.
		if (!(world instanceof class_3218 level))
			return;

		vars.spawnCooldown += 1;
		vars.spawnZombieHorseCooldown += 1;
		vars.spawnSpiderCooldown += 1;

		boolean changed = false;
		// Every 200 counts, a field_6051 and a field_6137 each get a spawn attempt within 30
		// blocks, and the player gets field_5916 for 60 ticks at amplifier 1.
		if (vars.spawnCooldown >= 200) {
			spawnMobNear(level, class_1299.field_6051, x, z, 30);
			spawnMobNear(level, class_1299.field_6137, x, z, 30);
			if (!player.method_37908().method_8608()) {
				player.method_6092(new class_1293(class_1294.field_5916, 60, 1));
			}
			vars.spawnCooldown = 0;
			changed = true;
		}
		// This is the slowest cycle: a single field_6048 within 25 blocks every 3800 counts.
		if (vars.spawnZombieHorseCooldown >= 3800) {
			spawnMobNear(level, class_1299.field_6048, x, z, 25);
			vars.spawnZombieHorseCooldown = 0;
			changed = true;
		}
		if (vars.spawnSpiderCooldown >= 400) {
			spawnMobNear(level, class_1299.field_6079, x, z, 25);
			vars.spawnSpiderCooldown = 0;
			changed = true;
		}
		// A sync happens only on ticks where a counter was reset, not on plain increments.
		if (changed) {
			ObliviousVariables.sync(world);
		}
	}

	/**
	 * Fait apparaître un mob de type donné proche d'une position (centerX, centerZ).
	 */
	private static void spawnMobNear(class_3218 level, class_1299<?> type, double centerX, double centerZ, int radius) {
		class_2338 spawnPos = findValidSpawnPosition(level, type, centerX, centerZ, radius);
		// If no valid position is found, this mob is skipped for the cycle, but the caller still
		// resets its counter.
		if (spawnPos != null) {
			class_1297 mob = type.method_47821(level, spawnPos, class_3730.field_16471);
			if (mob != null) {
				// The spawned mob's rotation is set from the level's random times 360.0F.
				mob.method_36456(level.method_8409().method_43057() * 360.0F);
			}
		}
	}

	/**
	 * Cherche une position proche valide pour le spawn.
	 */
	private static class_2338 findValidSpawnPosition(class_3218 level, class_1299<?> type, double centerX, double centerZ, int radius) {
		class_5819 random = level.method_8409();
		for (int i = 0; i < 20; i++) {
			int x = class_3532.method_15357(centerX + class_3532.method_15366(random, -radius, radius));
			int z = class_3532.method_15357(centerZ + class_3532.method_15366(random, -radius, radius));
			// The y value comes from the field_13203 heightmap at the column, so the candidate
			// sits on that surface rather than in a cave below it.
			int y = level.method_8598(class_2902.class_2903.field_13203, new class_2338(x, 0, z)).method_10264();
			class_2338 pos = new class_2338(x, y, z);
			// A candidate passes when the block below passes method_26216 and the blocks at pos
			// and just above both pass method_26215.
			if (level.method_8320(pos.method_10074()).method_26216(level, pos.method_10074()) &&
					level.method_8320(pos).method_26215() && level.method_8320(pos.method_10084()).method_26215()) {
				return pos;
			}
		}
		// Returning null after 20 failed tries bounds the work done on each spawn.
		return null;
	}
}
