/*
 * Checks the mod's items on a Fabric game by typing lines and reading the printed output and the
 * server state. The Cursed Block screen turns 64 Cursed Blood into a Cursed Totem and hands
 * leftover blood back when closed. The totem starts a bloodmoon only at night and only once.
 * Cursed Blood caps at 64 per stack and shows a glint. Clocks, and not other items, are offered
 * Stable Clock at the table. Before each test emptyHands clears the inventory, ends any bloodmoon
 * and sets day, so tests do not depend on each other's order.
 */
package net.selreren.bloodmoon;

import static net.selreren.bloodmoon.Game.has;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.registry.ModEnchantments;

/** Jobs C1-C4 on the Fabric start. */
class ItemsTest {
	/**
	 * One game serves the whole class; its world carries over between tests.
	 */
	static Game game;

	@BeforeAll
	static void boot() throws Exception {
		game = new Game("fabric");
	}

	@BeforeEach
	void emptyHands() {
		// Clearing first means slot 0 is always where the next /give lands.
		player().getInventory().clearContent();
		// Day time and no active event are what cursedTotemCallsABloodmoonAtNightOnly expects for
		// its first use.
		game.run("/bloodmoon moon_event end", "/time set 1000", "tick 2");
	}

	static ServerPlayer player() {
		return game.start().server().getPlayerList().getPlayers().get(0);
	}

	/** Opens the cursed block at 2 64 0, with the stacks given in the hotbar. */
	static List<String> openBlockWith(String... gives) {
		// Each stack is given in its own run, in order, so the first one given fills hotbar slot
		// 0.
		for (String give : gives) game.run("/give @s " + give);
		return game.run("/setblock 2 64 0 bloodmoon:cursed_block", "tick 1", "useon 2 64 0");
	}

	@Test
	void cursedBlockCraftsATotemFromSixtyFourBlood() {
		assertTrue(has(openBlockWith("bloodmoon:cursed_blood 70", "minecraft:dirt"), "[screen] Cursed Block"));
		// Clicking slot 0 here must not leave the dirt in the block's slot 0.
		assertFalse(has(game.run("click 31", "click 0"), "[slot] 0: 1 minecraft:dirt"));
		// The extra click 31 drops the dirt back before the blood is moved.
		game.run("click 31");
		List<String> out = game.run("click 29", "click 0");
		assertTrue(has(out, "[slot] 1: 1 bloodmoon:cursed_totem"));
		assertTrue(has(out, "[sound] minecraft:entity.experience_orb.pickup"));
		// Shift-clicking the totem out must leave output slot 1 empty.
		assertTrue(has(game.run("shiftclick 1"), "[slot] 1: empty"));
		game.run("close", "tick 1");
		// The totem is looked up by item id rather than by slot, since the shift-click chooses the
		// slot.
		assertEquals("1 bloodmoon:cursed_totem", player().getInventory().items.stream().filter(s -> s.getItem().toString().equals("bloodmoon:cursed_totem")).findFirst().orElseThrow().toString());
	}

	@Test
	void closingWithoutATotemGivesTheBloodBack() {
		openBlockWith("bloodmoon:cursed_blood 10");
		game.run("click 29", "click 0", "close", "tick 1");
		// All ten units come back to hotbar slot 0; ten is below 64, so no totem could have been
		// made.
		assertEquals("10 bloodmoon:cursed_blood", player().getInventory().getItem(0).toString());
	}

	@Test
	void cursedTotemCallsABloodmoonAtNightOnly() {
		game.run("/give @s bloodmoon:cursed_totem", "select 0", "tick 1");
		// Used at time 1000, set by emptyHands, the totem is refused with the daytime message.
		assertTrue(has(game.run("use"), "[actionbar] §7The skies are too bright for such a ritual..."));
		game.run("/time set 14000", "tick 2");
		List<String> out = game.run("use");
		assertTrue(has(out, "[totem] bloodmoon:cursed_totem"));
		assertTrue(has(out, "[sound] minecraft:item.totem.use") && has(out, "[sound] minecraft:entity.evoker.prepare_summon"));
		// The totem use prints exactly 16 totem particle lines.
		assertEquals(16, Game.count(out, "[particle] minecraft:totem_of_undying"));
		assertTrue(has(out, "[advancement] bloodmoon:cursed_totem_ad"));
		// Reads the saved map variables to confirm that the event really started, not just that it
		// was announced.
		assertTrue(ObliviousVariables.getMapVars(player().level(), MapVariables.class).bloodmoonActive);
		out = game.run("use");
		assertTrue(has(out, "[actionbar] §6A Bloodmoon is already active..."));
		// After the event ends the totem is used again, and the tick after it must award no
		// advancement a second time.
		game.run("/bloodmoon moon_event end", "use");
		assertFalse(has(game.run("tick 1"), "[advancement]"));
	}

	@Test
	void cursedBloodStacksToSixtyFourWithAGlint() {
		game.run("/give @s bloodmoon:cursed_blood 100", "tick 1");
		// Of the 100 given, slot 0 holds only 64.
		assertEquals(64, player().getInventory().getItem(0).getCount());
		assertTrue(has(game.run("select 0"), "[hud] selected 0: 64 bloodmoon:cursed_blood glint"));
	}

	@Test
	void clocksAreOfferedStableClockAtTheTable() {
		game.run("/give @s minecraft:clock", "tick 1", "select 0");
		assertTrue(has(game.run("enchant"), "[enchant] 1: bloodmoon:stable_clock 1"));
		// At enchanting power 1, a plain clock has exactly one available result from Stable Clock
		// alone.
		assertEquals(1, EnchantmentHelper.getAvailableEnchantmentResults(1, new ItemStack(Items.CLOCK),
				Stream.of(BuiltInRegistries.ENCHANTMENT.wrapAsHolder(ModEnchantments.STABLE_CLOCK))).size());
		game.run("/give @s minecraft:rotten_flesh", "tick 1", "select 1");
		// Rotten flesh in slot 1 gets no offers, so the offer is limited to clocks.
		assertTrue(has(game.run("enchant"), "[enchant] no offers"));
	}
}
