/*
 * Equips qualifying mobs with random armor, and sometimes a weapon, during a bloodmoon. The
 * join-level event and the public execute both lead to the private execute. That method requires a
 * class_1308, bloodmoonActive and buffsEnabled, membership in the bloodmoon:bloodmoon_enhanced
 * entity tag, and method_5780 accepting "bloodmoon_equipped". Then bloodmoonEquipmentChance
 * decides whether to equip at all. A tier is rolled, each armor piece may get a level-1
 * enchantment, and bloodmoonWeaponChance decides on a weapon, which may be enchanted too.
 */
package net.selreren.bloodmoon.procedures.mobs;

import java.util.Random;

import net.selreren.api.multiplatform.annotation.Maybe;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1936;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9304;

@EventSubscriber
public class MobsArmorRateProcedure {

	/**
	 * applyArmor puts armorSet[i] into ARMOR_SLOTS[i], so every array in getArmorSetByChance must
	 * list its items in this same slot order.
	 */
	private static final class_1304[] ARMOR_SLOTS = {
			class_1304.field_6166, class_1304.field_6172,
			class_1304.field_6174, class_1304.field_6169
	};

	@Subscribes
	public static void onEntitySpawned(EntityEvents.EntityJoinLevel event) {
		execute(event, event.getLevel(), event.getEntity());
	}

	/**
	 * Main procedure to apply dynamic armor/weapons to mobs based on Bloodmoon state.
	 */
	public static void execute(class_1936 world, class_1297 entity) {
		// Calls without an event pass null for it.
		execute(null, world, entity);
	}

	private static void execute(@Maybe Object event, class_1936 world, class_1297 entity) {
		if (!(entity instanceof class_1308 mobEntity))
			return;

		MapVariables vars = ObliviousVariables.getMapVars(world, MapVariables.class);
		if (!vars.bloodmoonActive || !vars.buffsEnabled)
			return;

		// Entity types outside the bloodmoon:bloodmoon_enhanced tag are left untouched, however
		// the other settings are set.
		if (!entity.method_5864().method_20210(class_6862.method_40092(class_7924.field_41266,
				class_2960.method_60655("bloodmoon", "bloodmoon_enhanced")))) return;

		// A mob rolls its equipment once: the saved tag keeps a mob reloaded with its chunk from
		// being equipped again.
		if (!mobEntity.method_5780("bloodmoon_equipped")) return;

		Random random = new Random();
		// The tag is added before this roll, so a mob that fails the roll is not rolled again. For
		// example, with a chance of 0.25, a roll of 0.3 returns here and a roll of 0.2 goes on.
		if (random.nextFloat() > vars.bloodmoonEquipmentChance)
			return;

		// --- Determine armor set by tier ---
		class_1792[] armorSet = getArmorSetByChance(random);
		applyArmor(mobEntity, armorSet, vars.bloodmoonEnchantChance, world);

		// --- Optionally add weapon ---
		if (random.nextFloat() < vars.bloodmoonWeaponChance) {
			// nextBoolean gives the two weapon items equal odds.
			class_1799 weapon = new class_1799(random.nextBoolean() ? class_1802.field_8371 : class_1802.field_8475);
			applyWeapon(mobEntity, weapon, vars.bloodmoonWeaponEnchantChance, world);
		}
	}

	// --- Select armor tier randomly ---
	private static class_1792[] getArmorSetByChance(Random random) {
		// The thresholds are cumulative, so the tiers come up 50%, 30%, 17% and 3% of the time. A
		// roll of 0.85 passes 0.5 and 0.8 but is below 0.97, so it gets the third set.
		float roll = random.nextFloat();

		if (roll < 0.5f) {
			return new class_1792[]{
					class_1802.field_8370, class_1802.field_8570,
					class_1802.field_8577, class_1802.field_8267
			};
		} else if (roll < 0.8f) {
			return new class_1792[]{
					class_1802.field_8660, class_1802.field_8396,
					class_1802.field_8523, class_1802.field_8743
			};
		} else if (roll < 0.97f) {
			return new class_1792[]{
					class_1802.field_8753, class_1802.field_8416,
					class_1802.field_8678, class_1802.field_8862
			};
		} else {
			return new class_1792[]{
					class_1802.field_8285, class_1802.field_8348,
					class_1802.field_8058, class_1802.field_8805
			};
		}
	}

	// --- Apply armor pieces to a mob ---
	private static void applyArmor(class_1308 mobEntity, class_1792[] armorSet, double enchantChance, class_1936 world) {
		// Each piece rolls for its enchantment on its own; with enchantChance 0.5, on average two
		// of the four pieces are enchanted.
		Random random = new Random();
		class_5455 registryAccess = world.method_30349();
		class_2378<class_1887> enchantmentRegistry = registryAccess.method_30530(class_7924.field_41265);

		for (int i = 0; i < ARMOR_SLOTS.length; i++) {
			class_1799 armorPiece = new class_1799(armorSet[i]);

			if (random.nextDouble() < enchantChance) {
				// A set is built from class_9304.field_49385 with the enchantment held in
				// protection at level 1, then written onto the piece through method_57530.
				class_9304.class_9305 enchMap = new class_9304.class_9305(class_9304.field_49385);
				class_6880<class_1887> protection = enchantmentRegistry.method_40290(class_1893.field_9111);
				enchMap.method_57547(protection, 1);
				class_1890.method_57530(armorPiece, enchMap.method_57549());
			}

			mobEntity.method_5673(ARMOR_SLOTS[i], armorPiece);
		}
	}

	// --- Apply a weapon with optional enchantment ---
	private static void applyWeapon(class_1308 mobEntity, class_1799 weapon, double enchantChance, class_1936 world) {
		Random random = new Random();
		// This roll is independent of the armor rolls, and the registry is only looked up when it
		// passes.
		if (random.nextDouble() < enchantChance) {
			class_9304.class_9305 enchMap = new class_9304.class_9305(class_9304.field_49385);
			class_5455 registryAccess = world.method_30349();
			class_2378<class_1887> enchantmentRegistry = registryAccess.method_30530(class_7924.field_41265);
			class_6880<class_1887> sharpness = enchantmentRegistry.method_40290(class_1893.field_9118);
			enchMap.method_57547(sharpness, 1);
			class_1890.method_57530(weapon, enchMap.method_57549());
		}
		// The weapon is set into slot field_6173 whether or not it was enchanted.
		mobEntity.method_5673(class_1304.field_6173, weapon);
	}
}
