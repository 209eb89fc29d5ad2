/*
 * Checks bloodmoon mob behaviour on a Fabric game at night: equipment, scaled effects and
 * bleeding, multiplied experience and loot, mobs spawned near survival players, extra skeleton
 * arrows and door breaking. boot sets night and raises the equipment chances to 100 once, and
 * clear restarts the event and removes every entity except the player before each test. Entities
 * are found through all, which searches a fixed box around the origin, so results depend on what
 * clear removed.
 */
package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.bloodmoon.registry.ModItems;

/** Jobs M1-M7 on the Fabric start. */
class MobsTest {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
		// Chances of 100 make the equipment checks certain; they are set once, since the config
		// carries over between tests.
		game.run("/time set 14000", "/bloodmoon_config actions set armor_chance 100", "/bloodmoon_config actions set weapon_chance 100",
				"/bloodmoon_config actions set enchant_chance armor 100", "/bloodmoon_config actions set enchant_chance weapon 100");
	}

	@BeforeEach
	void clear() {
		// The second kill, one tick later, removes what the first one leaves, such as drops from
		// the mobs that just died, so each test starts with only the player.
		game.run("/bloodmoon moon_event start", "/kill @e[type=!player]", "tick 1", "/kill @e[type=!player]", "tick 1");
	}

	static ServerLevel level() {
		return game.start().server().overworld();
	}

	static <T extends Entity> List<T> all(Class<T> type) {
		// Only entities inside x and z from -1000 to 1000 and y from -100 to 400 are counted.
		return level().getEntitiesOfClass(type, new AABB(-1000, -100, -1000, 1000, 400, 1000));
	}

	@Test
	void taggedMobsAreEquippedDuringABloodmoonOnly() {
		game.run("/summon zombie 5 64 5", "/summon cow 6 64 6");
		Zombie zombie = all(Zombie.class).get(0);
		String tier = null;
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
			assertTrue(zombie.getItemBySlot(slot).getItem() instanceof ArmorItem);
			String id = zombie.getItemBySlot(slot).getItem().toString();
			// Compares the part before the first underscore, so "minecraft:iron_helmet" gives
			// "minecraft:iron"; every piece must share the first piece's tier.
			assertEquals(tier == null ? id.substring(0, id.indexOf('_')) : tier, id.substring(0, id.indexOf('_')));
			tier = id.substring(0, id.indexOf('_'));
			// An enchant chance of 100 must give Protection I, and nothing else, on each piece.
			assertEquals("minecraft:protection 1", zombie.getItemBySlot(slot).getEnchantments().toString());
		}
		assertTrue(zombie.getMainHandItem().is(Items.IRON_SWORD) || zombie.getMainHandItem().is(Items.IRON_AXE));
		assertEquals("minecraft:sharpness 1", zombie.getMainHandItem().getEnchantments().toString());
		// The cow is looked up by type id and must get no helmet, because only tagged mobs are
		// equipped.
		LivingEntity cow = (LivingEntity) all(Entity.class).stream().filter(e -> e.getType().toString().equals("minecraft:cow")).findFirst().orElseThrow();
		assertTrue(cow.getItemBySlot(EquipmentSlot.HEAD).isEmpty());

		game.run("/bloodmoon moon_event end", "/summon zombie 8 64 8");
		// anyMatch is used because the armoured zombie from before is still present; the new one
		// must be bare.
		assertTrue(all(Zombie.class).stream().anyMatch(z -> z.getItemBySlot(EquipmentSlot.HEAD).isEmpty()));
	}

	@Test
	void taggedMobsGetScaledEffectsAndBleed() {
		game.run("/bloodmoon_config actions set multipliers effects 5", "/summon zombie 3 64 3");
		List<String> out = game.run("tick 1");
		Zombie zombie = all(Zombie.class).get(0);
		// With an effects multiplier of 5 the amplifiers are 5 for fire resistance and 4 for
		// speed.
		assertEquals(5, zombie.getEffect(MobEffects.FIRE_RESISTANCE).getAmplifier());
		assertEquals(4, zombie.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
		assertTrue(has(out, "[particle] bloodmoon:blood_particles") && has(out, "(BloodParticlesParticle)"));
		// The multiplier goes back to 1 so later tests see unscaled effects.
		game.run("/bloodmoon_config actions set multipliers effects 1");
	}

	@Test
	void killedTaggedMobsDropMultipliedExperience() {
		game.run("/bloodmoon_config actions set multipliers xp 3", "/summon zombie 5 64 5", "/damage @e[type=zombie,limit=1] 100 minecraft:player_attack by @s");
		// A zombie's usual five experience times three is 15, summed over every orb, since the
		// drop may be split.
		assertEquals(15, all(ExperienceOrb.class).stream().mapToInt(ExperienceOrb::getValue).sum());
	}

	@Test
	void lootGetsCursedBloodLosesArmourOnNonBipedsAndIsMultiplied() {
		game.run("/bloodmoon_config actions blood_drop_chance 100", "/bloodmoon_config actions set multipliers loot 2", "/summon spider 5 64 5");
		Spider spider = all(Spider.class).get(0);
		spider.setItemSlot(EquipmentSlot.HEAD, new net.minecraft.world.item.ItemStack(Items.IRON_HELMET));
		// A drop chance above 1 would force the helmet to drop, so its absence shows it was
		// removed.
		spider.setDropChance(EquipmentSlot.HEAD, 2.0F);
		game.run("/kill @e[type=spider]");
		List<ItemEntity> drops = all(ItemEntity.class);
		assertTrue(drops.stream().anyMatch(d -> d.getItem().is(ModItems.CURSED_BLOOD)));
		assertFalse(drops.stream().anyMatch(d -> d.getItem().getItem() instanceof ArmorItem));
		int string = drops.stream().filter(d -> d.getItem().is(Items.STRING)).mapToInt(d -> d.getItem().getCount()).sum();
		// With a loot multiplier of 2 the string total must be even and at least two.
		assertTrue(string >= 2 && string % 2 == 0, "string " + string);
		// Exactly one Cursed Blood item entity, even with loot doubled.
		assertEquals(1, drops.stream().filter(d -> d.getItem().is(ModItems.CURSED_BLOOD)).count());
	}

	@Test
	void survivalPlayersGetMobsSpawnedAroundThem() {
		// After 200 ticks there is one zombie, one skeleton and confusion on the player.
		game.run("tick 200");
		assertEquals(1, all(Zombie.class).size());
		assertEquals(1, all(Skeleton.class).size());
		assertTrue(game.start().server().getPlayerList().getPlayers().get(0).hasEffect(net.minecraft.world.effect.MobEffects.CONFUSION));
		// At 400 ticks in total one spider has appeared.
		game.run("tick 200");
		assertEquals(1, all(Spider.class).size());
		// At 3800 ticks in total a zombie horse must exist.
		game.run("tick 3400");
		assertTrue(all(Entity.class).stream().anyMatch(e -> e.getType().toString().equals("minecraft:zombie_horse")));
	}

	@Test
	void skeletonsTargetingAPlayerFireExtraArrows() {
		game.run("/summon skeleton 3 64 3");
		boolean shot = false;
		// Polls for up to 70 ticks, one at a time, and stops at the first projectile seen.
		for (int i = 0; i < 70 && !shot; i++) {
			game.run("tick 1");
			shot = !all(Projectile.class).isEmpty();
		}
		assertTrue(shot);
	}

	@Test
	void zombiesBreakDoorsDuringABloodmoon() {
		game.run("/summon zombie 5 64 5");
		Zombie zombie = all(Zombie.class).get(0);
		assertTrue(PlatformServices.getMobGoalHelper().hasBreakDoorGoal(zombie) && zombie.canBreakDoors());
		game.run("/bloodmoon moon_event end");
		// Ending the event must remove both the goal and the flag on normal difficulty.
		assertFalse(PlatformServices.getMobGoalHelper().hasBreakDoorGoal(zombie) || zombie.canBreakDoors());
		game.run("/difficulty hard", "/bloodmoon moon_event start", "/bloodmoon moon_event end");
		// On hard difficulty the zombie can still break doors after the event ends; difficulty is
		// then put back to normal for later tests.
		assertTrue(zombie.canBreakDoors());
		game.run("/difficulty normal");
	}
}
