/*
 * Boots a Forge game through LoaderStarts and, besides the shared loader tests it inherits, checks
 * two behaviours there. During a bloodmoon a player under the sky loses exactly one food point
 * over 300 ticks, even while being refused sleep. A held clock reads away from its accurate angle
 * during a bloodmoon until Stable Clock is written onto it. Every test uses the one Game booted in
 * boot, so each test ends its moon event to leave the world as it found it.
 */
package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.selreren.bloodmoon.registry.ModEnchantments;
import net.selreren.bloodmoon.util.common.ClientBloodmoonUtils;

/** Jobs L2, C4's clock, V5, C1 and G2 on the Forge start, and each player effect once a tick there. */
class ForgeStartTest extends LoaderStarts {
	/**
	 * Shared by every test of the class and returned by game() to the inherited tests.
	 */
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = boot("forge");
	}

	@Override
	Game game() {
		return game;
	}

	@Test
	void playerEffectsRunOnce() {
		var player = game.start().server().getPlayerList().getPlayers().get(0);
		// The sleep line names the same 3 64 5 that the setblock filled with a bed.
		game.run("/time set 14000", "/bloodmoon moon_event start", "/setblock 3 64 5 minecraft:red_bed", "tick 2", "sleep 3 64 5");
		// Food is read after the sleep attempt, so only the 300-tick window below is measured.
		int food = player.getFoodData().getFoodLevel();
		List<String> out = game.run("tick 300");
		// Exactly one point must go; a drop of two would mean the hunger effect ran twice in the
		// window.
		assertEquals(food - 1, player.getFoodData().getFoodLevel());
		assertTrue(has(out, "[actionbar] A strange force prevents you from sleeping..."));
		game.run("/bloodmoon moon_event end");
	}

	@Test
	void clockIsScrambledDuringABloodmoonUnlessStable() {
		game.run("/give @s minecraft:clock", "tick 1", "select 0", "/time set 14000", "tick 2");
		// Before the event the printed clock line matches accurate() character for character.
		assertEquals(accurate(), clock());
		game.run("/bloodmoon moon_event start", "tick 2");
		assertNotEquals(accurate(), clock());
		var stack = game.start().server().getPlayerList().getPlayers().get(0).getMainHandItem();
		// Stable Clock at level 1 is written straight onto the held stack, without going through
		// an enchanting table.
		var enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		enchantments.set(BuiltInRegistries.ENCHANTMENT.wrapAsHolder(ModEnchantments.STABLE_CLOCK), 1);
		EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
		// One tick passes before the next frame is read, so the frame sees the enchanted stack.
		game.run("tick 1");
		assertEquals(accurate(), clock());
		game.run("/bloodmoon moon_event end");
	}

	static String accurate() {
		var level = Minecraft.getInstance().level;
		// Builds the same prefix the frame prints, with the angle to three decimals, so 0.25
		// becomes "0.250"; angles that differ only past the third decimal compare equal.
		return String.format("[hand] minecraft:clock bloodmoon:time %.3f", ClientBloodmoonUtils.getAccurateClockAngle(Minecraft.getInstance().player.getMainHandItem(), level));
	}

	static String clock() {
		// orElseThrow fails the test when the frame prints no clock line for the hand.
		return game.run("frame").stream().filter(l -> l.startsWith("[hand] minecraft:clock bloodmoon:time")).findFirst().orElseThrow();
	}
}
