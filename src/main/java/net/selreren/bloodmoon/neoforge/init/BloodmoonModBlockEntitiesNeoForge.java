/*
 * Registers the three block entity types through a NeoForge deferred register and, during common
 * setup, publishes the resolved types into the shared ModBlockEntities fields. Each type's
 * supplier reads a block holder from BloodmoonModBlocksNeoForge, so these types can be built only
 * after the blocks are registered. Until common setup runs, the shared fields are not assigned by
 * this class.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.block.entity.BloodmoonTorchBlockEntity;
import net.selreren.bloodmoon.block.entity.BloodmoonWallTorchBlockEntity;
import net.selreren.bloodmoon.neoforge.client.blocks.CursedBlockBlockEntityNeoForgeImpl;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModBlockEntitiesNeoForge {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "bloodmoon");
	/**
	 * Only the cursed block uses the NeoForge subclass, which adds item-handler capabilities.
	 * build(null) passes no data fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CursedBlockBlockEntityNeoForgeImpl>> CURSED_BLOCK = BLOCK_ENTITIES.register("cursed_block",
			() -> BlockEntityType.Builder.of(CursedBlockBlockEntityNeoForgeImpl::new, BloodmoonModBlocksNeoForge.CURSED_BLOCK.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BloodmoonTorchBlockEntity>> BLOODMOON_TORCH = BLOCK_ENTITIES
            .register("bloodmoon_torch", () -> BlockEntityType.Builder.of(BloodmoonTorchBlockEntity::new, BloodmoonModBlocksNeoForge.BLOODMOON_TORCH.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BloodmoonWallTorchBlockEntity>> BLOODMOON_WALL_TORCH = BLOCK_ENTITIES.register(
            "bloodmoon_wall_torch", () -> BlockEntityType.Builder.of(BloodmoonWallTorchBlockEntity::new, BloodmoonModBlocksNeoForge.BLOODMOON_WALL_TORCH.get())
                    .build(null));

	public static void register(IEventBus bus) {
		BLOCK_ENTITIES.register(bus);
        // The assignments run inside enqueueWork on the main thread, after all registries are
        // filled, so every get() here finds a bound holder.
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> {
            ModBlockEntities.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
            ModBlockEntities.BLOODMOON_WALL_TORCH = BLOODMOON_WALL_TORCH.get();
            ModBlockEntities.CURSED_BLOCK = CURSED_BLOCK.get();
        }));
	}
}
