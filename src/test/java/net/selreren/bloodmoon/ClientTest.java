/*
 * Checks what the client draws and plays during a bloodmoon by reading the hud, fog, sky, music
 * and sound lines one Fabric game prints for each frame or tick. Each test begins at time 14000
 * with any bloodmoon ended. Tests that change a client setting turn it back on before they finish.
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

/** Jobs V1-V4 on the Fabric start. */
class ClientTest {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
	}

	@BeforeEach
	void night() {
		game.run("/bloodmoon moon_event end", "/time set 14000", "tick 2");
	}

	static float value(List<String> lines, String prefix, int word) {
		// Takes the last matching line, so the latest frame wins. It throws when no line matches,
		// and the word index counts from 0 after splitting on spaces, as in "[fog] near X" with X
		// at index 2.
		String line = lines.stream().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).orElseThrow();
		return Float.parseFloat(line.split(" ")[word]);
	}

	@Test
	void redOverlayFadesInUnderTheSkyAndOut() {
		game.run("/bloodmoon moon_event start", "/bloodmoon_config actions red_overlay on", "tick 2");
		float first = value(game.run("frame"), "[hud] fill 0 0 427 240 color 0x960028", 9);
		// Two frames in a row, with the second value larger, show the overlay still fading in.
		float second = value(game.run("frame"), "[hud] fill 0 0 427 240 color 0x960028", 9);
		assertTrue(second > first);
		game.run("/bloodmoon_config actions red_overlay off", "tick 1");
		// Twenty frames give the fade-out time to finish, after which no fill line is drawn.
		for (int i = 0; i < 20; i++) game.run("frame");
		assertFalse(has(game.run("frame"), "[hud] fill"));
		game.run("/bloodmoon_config actions red_overlay on");
	}

	@Test
	void fogTurnsRedAndClosesInAsTheNightGoesOn() {
		game.run("/bloodmoon moon_event start", "tick 300");
		assertTrue(has(game.run("frame"), "[fog] color 0.353 0.000 0.000"));
		// 31000 lies late in the 33000 bloodmoon cycle, where the fog's near distance must have
		// closed in below 150.
		game.run("/time set 31000", "tick 1");
		for (int i = 0; i < 15; i++) game.run("frame");
		assertTrue(value(game.run("frame"), "[fog] near", 2) < 150);
	}

	@Test
	void skyDarkensAndTheMoonGrowsRed() throws InterruptedException {
		game.run("/bloodmoon moon_event start", "tick 2", "frame");
		// The test waits in wall-clock time between frames without ticking the game.
		Thread.sleep(1000);
		game.run("frame");
		Thread.sleep(1000);
		List<String> out = game.run("frame");
		assertTrue(has(out, "[sky] moon bloodmoon:textures/entities/bloodmoon.png"));
		assertTrue(value(out, "[sky] moon", 4) > 30);
		assertTrue(has(out, "color 1.000 1.000 1.000 1.000 uv 0.000 0.000 1.000 1.000"));
		assertTrue(value(out, "[sky] darken", 2) < 0.8);
	}

	@Test
	void bloodmoonMusicReplacesVanillaMusicAndCreativeMusicStops() {
		List<String> out = game.run("/bloodmoon moon_event start", "tick 2");
		assertTrue(has(out, "[sound] bloodmoon:ambient.bloodmoon_ambient"));
		// Over 2000 ticks no vanilla music may start, while the blaze ambient sound plays.
		out = game.run("tick 2000");
		assertFalse(has(out, "[music] minecraft:music"));
		assertTrue(has(out, "[sound] minecraft:entity.blaze.ambient"));
		out = game.run("/gamemode creative", "tick 2", "/gamemode survival", "tick 2");
		assertTrue(has(out, "[music] stop minecraft:music.creative music"));
		out = game.run("/bloodmoon moon_event end", "tick 2");
		assertTrue(has(out, "[music] minecraft:music.overworld.meadow"));
		// Once the bloodmoon ends, 100 ticks must pass without the blaze ambient sound.
		assertEquals(0, Game.count(game.run("tick 100"), "[sound] minecraft:entity.blaze.ambient"));
	}
}
