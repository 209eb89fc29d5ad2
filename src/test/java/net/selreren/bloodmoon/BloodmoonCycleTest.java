/*
 * Drives one Fabric game through console commands and checks the bloodmoon cycle, its commands,
 * config values and time wrapping. It reads the text lines the game prints and the overworld's map
 * variables. The game boots once for the class, and calm() only ends any bloodmoon and resets the
 * time. Config changes therefore carry from one test into the next, which is why some tests set
 * values back before they finish.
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

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.data.PlayerVars;

/** Jobs G1-G9 on the Fabric start. */
class BloodmoonCycleTest {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
	}

	@BeforeEach
	void calm() {
		// Ending first and then setting the time to 1000 puts each test in daylight with no
		// bloodmoon; the single tick lets both commands take effect.
		game.run("/bloodmoon moon_event end", "/time set 1000", "tick 1");
	}

	static ServerLevel level() {
		return game.start().server().overworld();
	}

	static MapVariables vars() {
		// Read fresh on each call, so an assertion sees the values as they stand after the latest
		// commands.
		return ObliviousVariables.getMapVars(level(), MapVariables.class);
	}

	@Test
	void risesAtNightAndFadesWhenTheNightEnds() {
		// A chance of 100 makes the rise at time 13000 certain rather than random.
		List<String> out = game.run("/bloodmoon_config actions event_chance 100", "/time set 13000", "tick 10");
		assertTrue(has(out, "[chat] §c💀 A bloodmoon is rising... Beware of the monsters... 💀"));
		assertTrue(has(out, "[music] stop"));
		assertTrue(has(out, "[sound] bloodmoon:ambient.bloodmoon_ambient"));
		assertTrue(vars().bloodmoonActive);
		// Checking the client level's copy as well shows that the change was synced to the client.
		assertTrue(ObliviousVariables.getMapVars(Minecraft.getInstance().level, MapVariables.class).bloodmoonActive);
		// The cycle during a bloodmoon is 12000 plus the 21000 long-night length, 33000 in all;
		// longNightDurationIsBounded puts 21000 back so this sum holds.
		assertEquals(12000 + 21000, DynamicTimeAPI.getCycleLength(level()));

		// 32995 is 5 ticks before the 33000 cycle ends, so 20 ticks carry past the end: the moon
		// fades and the cycle returns to 24000.
		out = game.run("/time set 32995", "tick 20");
		assertTrue(has(out, "[chat] The strange moon is fading"));
		assertTrue(has(out, "[music] minecraft:music.overworld.meadow"));
		assertFalse(vars().bloodmoonActive);
		assertEquals(24000, DynamicTimeAPI.getCycleLength(level()));

		// With the chance at 0, the same night start at 13000 raises nothing.
		out = game.run("/bloodmoon_config actions event_chance 0", "/time set 13000", "tick 10");
		assertFalse(has(out, "A bloodmoon is rising"));
	}

	@Test
	void moonEventCommandsStartOnceEndAndNeedLevelTwo() {
		// The second start must not announce again, so the rise line appears exactly once.
		List<String> out = game.run("/bloodmoon moon_event start", "/bloodmoon moon_event start");
		assertEquals(1, Game.count(out, "A bloodmoon is rising"));
		assertTrue(has(game.run("/bloodmoon moon_event end"), "The strange moon is fading"));

		// Op level 1 hides the command, so it reads as unknown. The finally block restores level
		// 4, so the following tests keep their permission even if an assertion fails.
		game.start().server().getPlayerList().op("Player", 1);
		try {
			out = game.run("/bloodmoon moon_event start");
			assertTrue(has(out, "Unknown or incomplete command"));
			assertFalse(vars().bloodmoonActive);
		} finally {
			game.start().server().getPlayerList().op("Player", 4);
		}
	}

	@Test
	void resetRestoresEveryDefault() {
		game.run("/bloodmoon_config actions event_chance 80", "/bloodmoon_config actions set multipliers xp 4", "/bloodmoon_config actions red_overlay off");
		// Reset brings the event chance back to 5, the XP multiplier to 2 and the player's red
		// overlay to on, undoing all three changes made above.
		List<String> out = game.run("/bloodmoon_config reset");
		assertTrue(has(out, "[chat] All values were succesfully reset to their default ones."));
		assertEquals(5, vars().bloodmoon_chance);
		assertEquals(2, vars().bloodmoonXpMultiplier);
		assertTrue(ObliviousVariables.getPlayerLifetime(game.start().server().getPlayerList().getPlayers().get(0), PlayerVars.class).redOverlaySet);
	}

	@Test
	void chancesAreSetAsPercentsAndRefusedOutOfRange() {
		assertTrue(has(game.run("/bloodmoon_config actions blood_drop_chance 40"), "[actionbar] The Blood Drop Chance is now set to 40.0%"));
		// Percent arguments are stored as fractions: 40 becomes 0.4.
		assertEquals(0.4, vars().bloodDropChance, 1e-9);
		assertTrue(has(game.run("/bloodmoon_config actions set armor_chance 30"), "[actionbar] The Equipment Chance is now set to 30.0%"));
		assertTrue(has(game.run("/bloodmoon_config actions set enchant_chance weapon 20"), "The Weapon Enchant Chance is now set to 20.0%"));
		assertTrue(has(game.run("/bloodmoon_config actions event_chance 12"), "[actionbar] The chance of a Bloodmoon rising is now set to 12.0"));
		// The argument bounds refuse 120 and -1 before anything is stored, so the earlier 12 and
		// 0.4 are still in place.
		List<String> out = game.run("/bloodmoon_config actions event_chance 120", "/bloodmoon_config actions blood_drop_chance -1");
		assertTrue(has(out, "Double must not be more than 100.0, found 120.0"));
		assertTrue(has(out, "Double must not be less than 0.0, found -1.0"));
		assertEquals(12, vars().bloodmoon_chance);
		assertEquals(0.4, vars().bloodDropChance, 1e-9);
	}

	@Test
	void multipliersReadTheDeclaredArgument() {
		assertTrue(has(game.run("/bloodmoon_config actions set multipliers xp 3"), "[actionbar] The XP Multiplier is now set to 3.0"));
		assertTrue(has(game.run("/bloodmoon_config actions set multipliers loot 2.5"), "[actionbar] The Loot Multiplier is now set to 2.5"));
		assertTrue(has(game.run("/bloodmoon_config actions set multipliers effects 2"), "[actionbar] The Effects Ratio is now 2.0"));
		// Multipliers are capped at 5.0, so 7 is refused and the XP multiplier stays at 3.
		assertTrue(has(game.run("/bloodmoon_config actions set multipliers xp 7"), "Double must not be more than 5.0, found 7.0"));
		assertEquals(3, vars().bloodmoonXpMultiplier);
	}

	@Test
	void switchesReportNowOnTheActionBarAndAlreadyInChat() {
		// Each pair is a switch name and its message prefix. Switching on first fixes the starting
		// state; the first off reports "now" on the action bar and the repeat reports "already" in
		// chat.
		for (String[] s : new String[][] {{"long_night", "Long night is"}, {"flicker_torches", "Torch flickering is"}, {"mobs_buffs", "Mobs buffs are"}, {"red_overlay", "Red Overlay is"}}) {
			game.run("/bloodmoon_config actions " + s[0] + " on");
			assertTrue(has(game.run("/bloodmoon_config actions " + s[0] + " off"), "[actionbar] " + s[1] + " now disabled"));
			assertTrue(has(game.run("/bloodmoon_config actions " + s[0] + " off"), "[chat] " + s[1] + " already disabled"));
			assertTrue(has(game.run("/bloodmoon_config actions " + s[0] + " on"), "[actionbar] " + s[1] + " now enabled"));
		}
		// Every switch ends the loop turned on, so all three flags must be set.
		assertTrue(vars().longNightEnabled && vars().flicker && vars().buffsEnabled);
	}

	@Test
	void longNightDurationIsBounded() {
		assertTrue(has(game.run("/bloodmoon_config actions set long_night 30000"), "[chat] §eLong Night duration set to 30000 ticks."));
		assertEquals(30000, vars().nightEnd);
		// 36000 is the upper bound, so 40000 is refused and nightEnd keeps 30000.
		assertTrue(has(game.run("/bloodmoon_config actions set long_night 40000"), "Double must not be more than 36000.0"));
		assertEquals(30000, vars().nightEnd);
		// Restores the 21000 night length that the cycle-length checks expect.
		game.run("/bloodmoon_config actions set long_night 21000");
	}

	@Test
	void helpListsTheCommands() {
		List<String> out = game.run("/bloodmoon_config help");
		assertTrue(has(out, "[chat] §c[Blood Moon] §fList of available commands :"));
		// The header and the command lines together must make 9 chat lines that start with a
		// section sign.
		assertEquals(9, Game.count(out, "[chat] §"));
	}

	@Test
	void timeWrapsAtTheLongCycleDuringABloodmoon() {
		game.run("/bloodmoon moon_event start");
		assertTrue(has(game.run("/time set 30000"), "[chat] Set the time to 30000"));
		assertEquals(30000, level().getDayTime());
		assertTrue(has(game.run("/time query daytime"), "[chat] The time is 30000"));
		// During a bloodmoon the cycle is 33000, so 30000 plus 4000 gives 34000, which wraps to
		// 1000.
		assertTrue(has(game.run("/time add 4000"), "[chat] Set the time to 1000"));
		game.run("/bloodmoon moon_event end");
		game.run("/time set 30000");
		// After the bloodmoon ends, the cycle is 24000 again, so 30000 reads back as 30000 minus
		// 24000, which is 6000.
		assertTrue(has(game.run("/time query daytime"), "[chat] The time is 6000"));
	}
}
