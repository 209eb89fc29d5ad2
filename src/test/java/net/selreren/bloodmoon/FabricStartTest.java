/*
 * Saves a world in a separate Fabric process with a vanilla torch at 6 64 -6 and a bloodmoon
 * started at night. It then loads that world in a new game and checks the mod's registry entries,
 * static fields, menu screen, render type and command. Last, it checks that the saved bloodmoon's
 * torch scan resumes and replaces the torch.
 */
package net.selreren.bloodmoon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.selreren.bloodmoon.registry.ModEnchantments;
import net.selreren.bloodmoon.registry.ModItems;
import net.selreren.bloodmoon.registry.ModMenus;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.selreren.bloodmoon.registry.ModSounds;

/** Job L1, and T6: a world saved mid-bloodmoon resumes its torch scan on the Fabric start. */
class FabricStartTest {
	static void registered(Registry<?> registry, String... ids) {
		// Each id is looked up under the bloodmoon namespace, and the id itself is the failure
		// message, so a missing entry is named.
		for (String id : ids) assertTrue(registry.containsKey(ResourceLocation.parse("bloodmoon:" + id)), id);
	}

	@Test
	void loadsTheModAndResumesASavedBloodmoonScan() throws Exception {
		Path world = Files.createTempDirectory("bloodmoon-world");
		// The /stop ends the first process so the world with the active bloodmoon is saved before
		// the second game loads it.
		Game.runProcess("fabric", world, "/setblock 6 64 -6 minecraft:torch", "/time set 14000", "/bloodmoon moon_event start", "/stop");
		Game game = new Game("fabric", world);

		registered(BuiltInRegistries.BLOCK, "bloodmoon_torch", "bloodmoon_wall_torch", "cursed_block");
		registered(BuiltInRegistries.ITEM, "cursed_blood", "cursed_totem", "cursed_block", "bloodmoon_torch");
		registered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "bloodmoon_torch", "bloodmoon_wall_torch", "cursed_block");
		registered(BuiltInRegistries.PARTICLE_TYPE, "blood_particles");
		registered(BuiltInRegistries.MENU, "curse_blooded_gui");
		registered(BuiltInRegistries.SOUND_EVENT, "ambient.bloodmoon_ambient");
		registered(BuiltInRegistries.ENCHANTMENT, "stable_clock");
		for (Object field : new Object[] {ModBlocks.CURSED_BLOCK, ModItems.CURSED_TOTEM, ModBlockEntities.CURSED_BLOCK, ModMenus.CURSE_BLOODED_GUI,
				ModSounds.BLOODMOON_AMBIENT, ModEnchantments.STABLE_CLOCK, ModParticleTypes.BLOOD_PARTICLES}) assertNotNull(field);
		assertTrue(MenuScreens.isRegistered(ModMenus.CURSE_BLOODED_GUI));
		// The wall torch must use the cutout render type.
		assertEquals(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.BLOODMOON_WALL_TORCH.defaultBlockState()));
		assertNotNull(game.start().server().getCommands().getDispatcher().getRoot().getChild("bloodmoon_config"));

		game.run("tick 150");
		// The 150 ticks let the resumed scan run. WorldEvents.onLevelLoad queues it only when both
		// bloodmoonActive and flicker were saved true, so the saved world needs flicker on.
		assertTrue(game.start().server().overworld().getBlockState(new BlockPos(6, 64, -6)).toString().startsWith("bloodmoon:bloodmoon_torch"));
	}
}
