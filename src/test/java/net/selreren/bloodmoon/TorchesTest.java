/*
 * Checks bloodmoon torches on a Fabric game. During the event, torches placed by hand become
 * bloodmoon torches and flicker off and back, and they return to vanilla when the event ends.
 * These torches fall when their support goes. Standing torches found by the scan, and torches in
 * newly placed structures, are replaced. A chunk left before its scan is scanned when the player
 * returns. Each test starts and ends its own event; block reads the server-side state at a
 * position as text.
 */
package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Jobs T1-T5 on the Fabric start. */
class TorchesTest {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
	}

	/**
	 * Returns the state text, such as "minecraft:torch" or a name followed by bracketed
	 * properties.
	 */
	static String block(int x, int y, int z) {
		return game.start().server().overworld().getBlockState(new BlockPos(x, y, z)).toString();
	}

	@Test
	void placedTorchesBecomeBloodmoonTorchesThatFlickerAndRevert() {
		game.run("/time set 14000", "/bloodmoon moon_event start", "/give @s minecraft:torch 2", "/setblock 4 64 1 minecraft:stone", "select 0", "tick 1");
		// The first torch lands on top of 2 63 0; the second ends up against the stone at 4 64 1,
		// so it is checked as a wall torch facing north.
		game.run("useon 2 63 0", "useon 4 63 0");
		assertEquals("bloodmoon:bloodmoon_torch[lit=true]", block(2, 64, 0));
		assertEquals("bloodmoon:bloodmoon_wall_torch[facing=north,lit=true]", block(4, 64, 0));

		// Waits up to 200 ticks for the standing torch to go dark, meaning both unlit and giving
		// no light.
		boolean dark = false;
		for (int i = 0; i < 200 && !dark; i++) {
			game.run("tick 1");
			BlockState state = game.start().server().overworld().getBlockState(new BlockPos(2, 64, 0));
			dark = state.toString().endsWith("[lit=false]") && state.getLightEmission() == 0;
		}
		assertTrue(dark);

		// Two ticks after the end both torches are vanilla again, each keeping its facing.
		game.run("/bloodmoon moon_event end", "tick 2");
		assertEquals("minecraft:torch", block(2, 64, 0));
		assertEquals("minecraft:wall_torch[facing=north]", block(4, 64, 0));
	}

	@Test
	void bloodmoonTorchesFallWithTheirSupport() {
		game.run("/time set 14000", "/bloodmoon moon_event start", "/setblock 8 64 3 minecraft:stone", "/setblock 8 64 2 bloodmoon:bloodmoon_wall_torch[facing=north]",
				"/setblock 7 64 2 bloodmoon:bloodmoon_torch");
		// Removing the wall torch's stone and the block under the standing torch must leave air at
		// both torch positions.
		game.run("/setblock 8 64 3 minecraft:air", "/setblock 7 63 2 minecraft:air");
		assertEquals("minecraft:air", block(8, 64, 2));
		assertEquals("minecraft:air", block(7, 64, 2));
		game.run("/bloodmoon moon_event end");
	}

	@Test
	void standingTorchesAreReplacedByTheScanAndStructureTorchesAfterThem() {
		// The torches are set while no event runs, so only the scan started afterwards can change
		// them.
		game.run("/bloodmoon moon_event end", "/setblock 6 64 -6 minecraft:torch", "/setblock 20 75 5 minecraft:torch", "/setblock 20 100 5 minecraft:stone", "/time set 14000", "/bloodmoon moon_event start");
		assertTrue(has(game.run("tick 200"), "[block] 6 64 -6 bloodmoon:bloodmoon_torch"));
		// The torch at 20 75 5, with stone above it at 20 100 5, stays vanilla.
		assertEquals("minecraft:torch", block(20, 75, 5));
		// The scan leaves no chunk tickets behind.
		assertEquals(0, game.start().server().overworld().getChunkSource().getTicketCount());

		game.run("/place structure minecraft:village_plains 20 64 20", "tick 1");
		// The village placed at 20 64 20 comes with bloodmoon torches, standing and on walls.
		assertTrue(block(22, 64, 22).startsWith("bloodmoon:bloodmoon_torch"));
		assertTrue(block(22, 65, 21).startsWith("bloodmoon:bloodmoon_wall_torch[facing=south"));
		game.run("/bloodmoon moon_event end");
	}

	@Test
	void aChunkLeftBeforeItsScanIsScannedOnReturn() {
		var player = game.start().server().getPlayerList().getPlayers().get(0);
		game.run("/bloodmoon moon_event end", "/setblock 9 64 -9 minecraft:torch", "/time set 14000", "/bloodmoon moon_event start", "tick 1");
		// The player leaves for 100 ticks at 4000, 4000, far from the torch at 9 64 -9, and then
		// returns.
		player.setPos(4000.5, 64, 4000.5);
		game.run("tick 100");
		player.setPos(0.5, 64, 0.5);
		// The torch must be replaced within 20 ticks of returning.
		assertTrue(has(game.run("tick 20"), "[block] 9 64 -9 bloodmoon:bloodmoon_torch"));
		game.run("/bloodmoon moon_event end");
	}
}
