/*
 * Declares the mod's three block entries in a deferred register under the bloodmoon namespace. The
 * static fields only hold handles until register() attaches the register to the mod event bus.
 * After that, each handle resolves to a block built by its constructor reference.
 */
package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.block.BloodmoonTorchBlock;
import net.selreren.bloodmoon.block.BloodmoonWallTorchBlock;
import net.selreren.bloodmoon.block.CursedBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"bloodmoon");
	public static final RegistryObject<Block> BLOODMOON_TORCH = REGISTRY.register("bloodmoon_torch",
			BloodmoonTorchBlock::new);
	public static final RegistryObject<Block> BLOODMOON_WALL_TORCH = REGISTRY.register("bloodmoon_wall_torch",
			BloodmoonWallTorchBlock::new);
	public static final RegistryObject<Block> CURSED_BLOCK = REGISTRY.register("cursed_block", CursedBlockBlock::new);

	/**
	 * Must run during mod construction. Calling get() on any of the handles above before the block
	 * registry event has fired fails.
	 */
	public static void register() {
		REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
