package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.block.entity.BloodmoonTorchBlockEntity;
import net.selreren.bloodmoon.block.entity.BloodmoonWallTorchBlockEntity;
import net.selreren.bloodmoon.forge.client.blocks.CursedBlockBlockEntityForgeImpl;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge-specific registry for Bloodmoon block entities.
 * <p>
 * Handles registration of:
 * - Cursed Block (Forge only)
 * - Bloodmoon Torch
 * - Bloodmoon Wall Torch
 * <p>
 * Registered objects are synced to the platform-common {@link ModBlockEntities} list.
 */
public class BloodmoonModBlockEntitiesForge {

    /**
     * Deferred register for all block entities in the Bloodmoon mod.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bloodmoon");

    /**
     * Cursed Block Entity (Forge-only).
     */
    public static final RegistryObject<BlockEntityType<?>> CURSED_BLOCK = BLOCK_ENTITIES.register(
            "cursed_block",
            () -> BlockEntityType.Builder.m_155273_(
                    CursedBlockBlockEntityForgeImpl::new,
                    BloodmoonModBlocksForge.CURSED_BLOCK.get()
            ).m_58966_(null)
    );

    /**
     * Bloodmoon Torch block entity.
     */
    public static final RegistryObject<BlockEntityType<?>> BLOODMOON_TORCH = BLOCK_ENTITIES.register(
            "bloodmoon_torch",
            () -> BlockEntityType.Builder.m_155273_(
                    BloodmoonTorchBlockEntity::new,
                    BloodmoonModBlocksForge.BLOODMOON_TORCH.get()
            ).m_58966_(null)
    );

    /**
     * Bloodmoon Wall Torch block entity.
     */
    public static final RegistryObject<BlockEntityType<?>> BLOODMOON_WALL_TORCH = BLOCK_ENTITIES.register(
            "bloodmoon_wall_torch",
            () -> BlockEntityType.Builder.m_155273_(
                    BloodmoonWallTorchBlockEntity::new,
                    BloodmoonModBlocksForge.BLOODMOON_WALL_TORCH.get()
            ).m_58966_(null)
    );

    /**
     * Registers block entities with the Forge mod event bus and
     * syncs values to the shared reference holder in {@link ModBlockEntities}.
     *
     * @param bus the Forge mod event bus
     */
    public static void register(IEventBus bus) {
        // Entries are created later, during Forge registration. Their suppliers call the block
        // RegistryObjects' get(), which works because Forge fills the block registry before block
        // entity types.
        BLOCK_ENTITIES.register(bus);

        // The ModBlockEntities fields stay unset until common setup. enqueueWork assigns them on
        // the main thread.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            ModBlockEntities.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
            ModBlockEntities.BLOODMOON_WALL_TORCH = BLOODMOON_WALL_TORCH.get();
            ModBlockEntities.CURSED_BLOCK = CURSED_BLOCK.get();
        }));
    }
}
