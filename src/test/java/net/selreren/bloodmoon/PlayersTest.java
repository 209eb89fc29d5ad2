/*
 * Checks what a bloodmoon does to a player on a Fabric game: worn armour and the held item take
 * extra wear when hurt, hunger rises under the sky, and sleeping in a bed is cut short. boot sets
 * night and starts the event once for the whole class, and heal restores full health before each
 * test.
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

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;

/** Jobs P1-P4 on the Fabric start. */
class PlayersTest {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
		// The event stays active for every test in the class.
		game.run("/time set 14000", "/bloodmoon moon_event start", "tick 2");
	}

	@BeforeEach
	void heal() {
		// Full health keeps damage from earlier tests from carrying into the next one.
		player().setHealth(20);
	}

	static ServerPlayer player() {
		return game.start().server().getPlayerList().getPlayers().get(0);
	}

	@Test
	void hurtPlayersWearTheirArmourFaster() {
		game.run("/give @s minecraft:iron_helmet", "select 0", "use", "tick 1");
		assertTrue(player().getItemBySlot(EquipmentSlot.HEAD).getItem().toString().equals("minecraft:iron_helmet"));
		game.run("/damage @s 10");
		int damage = player().getItemBySlot(EquipmentSlot.HEAD).getDamageValue();
		// Ten damage must leave the helmet at either 4 or 44.
		assertTrue(damage == 4 || damage == 44, "damage " + damage);
	}

	@Test
	void hurtPlayersWearTheirHeldItem() {
		game.run("/give @s minecraft:iron_sword", "tick 1");
		// Selects whichever hotbar slot the sword landed in, since earlier tests may already fill
		// slot 0.
		for (int i = 0; i < 9; i++) if (player().getInventory().getItem(i).getItem().toString().equals("minecraft:iron_sword")) game.run("select " + i, "tick 1");
		game.run("/damage @s 7");
		int damage = player().getMainHandItem().getDamageValue();
		// Seven damage must leave the sword at either 3 or 180, which is 250 minus 70.
		assertTrue(damage == 3 || damage == 250 - 70, "damage " + damage);
	}

	@Test
	void playersUnderTheSkyGetHungrier() {
		int food = player().getFoodData().getFoodLevel();
		game.run("tick 300");
		// 300 ticks under the sky cost exactly one food point.
		assertEquals(food - 1, player().getFoodData().getFoodLevel());
	}

	@Test
	void bedsOfTheTagWakeThePlayer() {
		// The bed is placed and slept in within one run, and the player must be asleep before any
		// ticks pass.
		game.run("/setblock 3 64 3 minecraft:red_bed", "sleep 3 64 3");
		assertTrue(player().isSleeping());
		List<String> out = game.run("tick 50");
		assertTrue(has(out, "[actionbar] A strange force prevents you from sleeping..."));
		assertTrue(has(out, "[sound] minecraft:entity.player.hurt"));
		// Within 50 ticks the player is woken, with a message and a hurt sound.
		assertFalse(player().isSleeping());
	}
}
