package net.selreren.bloodmoon;

import org.junit.jupiter.api.BeforeAll;

/** Jobs L3, V5, C1 and G2 on the NeoForge start. */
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
}
