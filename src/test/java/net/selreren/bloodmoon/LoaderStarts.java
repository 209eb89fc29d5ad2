/*
 * Holds the tests the Forge and NeoForge classes share, each of which reaches its own booted game
 * through game(). boot writes a config file with one changed value into a fresh world folder and
 * marks the sky mod as loaded before the game starts. The tests then check that the config was
 * read, registries are filled, the client screen and particle are hooked up, the sky mod's
 * vanilla-moon switch follows the event, the Cursed Block crafts through this loader's menu, and
 * repeated starts announce the moon only once.
 */
package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.povstalec.stellarview.common.config.OverworldConfig;
import net.selreren.bloodmoon.config.BloodmoonCommonConfig;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.selreren.bloodmoon.registry.ModItems;
import net.selreren.bloodmoon.registry.ModMenus;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.selreren.bloodmoon.registry.ModSounds;

/** What the Forge and NeoForge starts share: L2/L3, V5, C1 and G2 on each. */
abstract class LoaderStarts {
	/** Boots the loader with a config file that changes one value and with the sky mod reported loaded. */
	static Game boot(String loader) throws Exception {
		// Each boot gets a fresh temporary world, so the config file below is the only one
		// present.
		Path world = Files.createTempDirectory("bloodmoon-world");
		Files.createDirectories(world.resolve("config"));
		// scanDepth 50 is the value loadsRegistersAndBakesTheConfig expects to find.
		Files.writeString(world.resolve("config/bloodmoon-common.toml"), "[general]\nscanDepth = 50\n");
		// Set before the Game is built, so the start sees the sky mod as loaded while it boots.
		System.setProperty("standin.loadedMods", "stellarview");
		return new Game(loader, world);
	}

	/**
	 * Each subclass returns its own static game, booted once per class.
	 */
	abstract Game game();

	@Test
	void loadsRegistersAndBakesTheConfig() {
		assertEquals(50, BloodmoonCommonConfig.scanDepth);
		// Any registered object left null fails here, one per registry the mod fills.
		for (Object field : new Object[] {ModBlocks.BLOODMOON_TORCH, ModItems.CURSED_BLOOD, ModBlockEntities.CURSED_BLOCK, ModMenus.CURSE_BLOODED_GUI,
				ModSounds.BLOODMOON_AMBIENT, ModParticleTypes.BLOOD_PARTICLES}) assertNotNull(field);
		assertTrue(MenuScreens.isRegistered(ModMenus.CURSE_BLOODED_GUI));
		assertTrue(Minecraft.getInstance().particleEngine.hasProvider(ModParticleTypes.BLOOD_PARTICLES));
	}

	@Test
	void stellarViewUsesTheVanillaMoonDuringABloodmoonOnly() {
		// The switch is forced off first, so turning on can only come from the start command.
		OverworldConfig.replace_vanilla.set(false);
		game().run("/bloodmoon moon_event start");
		assertTrue(OverworldConfig.replace_vanilla.get());
		game().run("/bloodmoon moon_event end");
		assertFalse(OverworldConfig.replace_vanilla.get());
	}

	@Test
	void cursedBlockCraftsThroughThisLoadersMenuAndMessage() {
		game().start().server().getPlayerList().getPlayers().get(0).getInventory().clearContent();
		game().run("/give @s bloodmoon:cursed_blood 64", "/setblock 2 64 0 bloodmoon:cursed_block", "tick 1");
		assertTrue(has(game().run("useon 2 64 0"), "[screen] Cursed Block"));
		// 64 blood is just enough for one totem in output slot 1.
		assertTrue(has(game().run("click 29", "click 0"), "[slot] 1: 1 bloodmoon:cursed_totem"));
		game().run("close");
	}

	@Test
	void moonEventStartsAndEnds() {
		// The second start must not announce again; one end must still print the fading message.
		List<String> out = game().run("/bloodmoon moon_event start", "/bloodmoon moon_event start", "/bloodmoon moon_event end");
		assertEquals(1, Game.count(out, "A bloodmoon is rising"));
		assertTrue(has(out, "The strange moon is fading"));
	}
}
