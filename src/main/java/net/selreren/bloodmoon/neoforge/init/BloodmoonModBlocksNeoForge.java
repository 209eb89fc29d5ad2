/*
 * Registers the three blocks under the bloodmoon namespace and copies the registered instances
 * into the shared ModBlocks fields during common setup. The item, block entity and client render
 * code read these holders directly, because they run before that copy is made.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.block.BloodmoonTorchBlock;
import net.selreren.bloodmoon.block.BloodmoonWallTorchBlock;
import net.selreren.bloodmoon.block.CursedBlockBlock;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModBlocksNeoForge {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "bloodmoon");
	/**
	 * Each constructor reference is the supplier the loader calls during registration. The holder
	 * stays unbound until then.
	 */
	public static final DeferredHolder<Block, Block> BLOODMOON_TORCH = BLOCKS.register("bloodmoon_torch", BloodmoonTorchBlock::new);
	public static final DeferredHolder<Block, Block> BLOODMOON_WALL_TORCH = BLOCKS.register("bloodmoon_wall_torch", BloodmoonWallTorchBlock::new);
    public static final DeferredHolder<Block, Block> CURSED_BLOCK = BLOCKS.register("cursed_block", CursedBlockBlock::new);

	public static void register(IEventBus bus) {
		BLOCKS.register(bus);
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> {
			ModBlocks.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
			ModBlocks.BLOODMOON_WALL_TORCH = BLOODMOON_WALL_TORCH.get();
			ModBlocks.CURSED_BLOCK = CURSED_BLOCK.get();
		}));
	}
}
