package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.block.BloodmoonTorchBlock;
import net.selreren.bloodmoon.block.BloodmoonWallTorchBlock;
import net.selreren.bloodmoon.block.CursedBlockBlock;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge-specific block registration for the Bloodmoon mod.
 * <p>
 * Registers block objects via {@link DeferredRegister} and syncs them
 * into platform-shared {@link ModBlocks} references once initialized.
 * <p>
 * Registered blocks:
 * - Bloodmoon Torch
 * - Bloodmoon Wall Torch
 * - Cursed Block (Forge only, has block entity)
 */
public class BloodmoonModBlocksForge {

    /**
     * Deferred register for blocks.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "bloodmoon");

    /**
     * Floor-mounted Bloodmoon torch.
     */
    public static final RegistryObject<Block> BLOODMOON_TORCH = BLOCKS.register(
            "bloodmoon_torch",
            BloodmoonTorchBlock::new
    );

    /**
     * Wall-mounted Bloodmoon torch.
     */
    public static final RegistryObject<Block> BLOODMOON_WALL_TORCH = BLOCKS.register(
            "bloodmoon_wall_torch",
            BloodmoonWallTorchBlock::new
    );

    /**
     * Cursed Block.
     */
    public static final RegistryObject<Block> CURSED_BLOCK = BLOCKS.register(
            "cursed_block",
            CursedBlockBlock::new
    );

    /**
     * Registers the deferred register to the event bus and syncs values
     * after FML common setup is complete.
     *
     * @param bus the Forge mod event bus
     */
    public static void register(IEventBus bus) {
        // The item and block entity suppliers call get() on these RegistryObjects. Those calls
        // fail if this register is never attached to the mod bus.
        BLOCKS.register(bus);

        // ModBlocks fields are unset until this enqueued work runs. Code that runs before common
        // setup must use the RegistryObjects instead.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            ModBlocks.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
            ModBlocks.BLOODMOON_WALL_TORCH = BLOODMOON_WALL_TORCH.get();
            ModBlocks.CURSED_BLOCK = CURSED_BLOCK.get();
        }));
    }
}
