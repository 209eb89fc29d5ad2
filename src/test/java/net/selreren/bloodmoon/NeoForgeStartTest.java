package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs L3, V5, C1 and G2 on the NeoForge start, and C4's table there, where Stable Clock is not registered. */
class NeoForgeStartTest extends LoaderStarts {
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = boot("neoforge");
	}

	@Override
	Game game() {
		return game;
	}

	@Test
	void clocksGetNoOfferWithoutStableClock() {
		game.start().server().getPlayerList().getPlayers().get(0).getInventory().clearContent();
		game.run("/give @s minecraft:clock", "tick 1", "select 0");
		assertTrue(has(game.run("enchant"), "[enchant] no offers"));
	}
}
