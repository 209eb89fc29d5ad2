/*
 * Registers four items, two of them BlockItems that place the cursed block and the standing torch,
 * and publishes them into ModItems during common setup. No item is registered here for the wall
 * torch.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.item.CursedBloodItem;
import net.selreren.bloodmoon.item.CursedTotemItem;
import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModItemsNeoForge {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "bloodmoon");
	public static final DeferredHolder<Item, Item> CURSED_BLOOD = ITEMS.register("cursed_blood", CursedBloodItem::new);
	public static final DeferredHolder<Item, Item> CURSED_TOTEM = ITEMS.register("cursed_totem", CursedTotemItem::new);
	/**
	 * The block holder is read inside the supplier, so it is read only once the blocks have been
	 * registered. Reading it when the class loads would fail, because the holder is still empty
	 * then.
	 */
	public static final DeferredHolder<Item, Item> CURSED_BLOCK = ITEMS.register("cursed_block",
			() -> new BlockItem(BloodmoonModBlocksNeoForge.CURSED_BLOCK.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> BLOODMOON_TORCH = ITEMS.register("bloodmoon_torch",
            () -> new BlockItem(BloodmoonModBlocksNeoForge.BLOODMOON_TORCH.get(), new Item.Properties()));

	public static void register(IEventBus bus) {
		ITEMS.register(bus);
        // Each ModItems field is assigned from its holder on the main thread after registration
        // has finished.
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> {
			ModItems.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
			ModItems.CURSED_BLOCK = CURSED_BLOCK.get();
			ModItems.CURSED_BLOOD = CURSED_BLOOD.get();
			ModItems.CURSED_TOTEM = CURSED_TOTEM.get();
		}));
	}
}
