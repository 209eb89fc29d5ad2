package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.item.CursedBloodItem;
import net.selreren.bloodmoon.item.CursedTotemItem;
import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge-specific item registration for Bloodmoon.
 * <p>
 * Registers common items and links them to platform-shared {@link ModItems} references.
 * <p>
 * Registered items:
 * - Cursed Blood
 * - Cursed Totem
 * - Cursed Block (BlockItem)
 * - Bloodmoon Torch (BlockItem)
 */
public class BloodmoonModItemsForge {

    /**
     * Deferred register for Bloodmoon items.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bloodmoon");

    /**
     * Cursed Blood item.
     */
    public static final RegistryObject<Item> CURSED_BLOOD = ITEMS.register(
            "cursed_blood",
            CursedBloodItem::new
    );

    /**
     * Cursed Totem item.
     */
    public static final RegistryObject<Item> CURSED_TOTEM = ITEMS.register(
            "cursed_totem",
            CursedTotemItem::new
    );

    /**
     * Cursed Block item (BlockItem variant).
     */
    public static final RegistryObject<Item> CURSED_BLOCK = ITEMS.register(
            "cursed_block",
            () -> new BlockItem(BloodmoonModBlocksForge.CURSED_BLOCK.get(), new Item.Properties())
    );

    /**
     * Bloodmoon Torch item (BlockItem variant).
     */
    public static final RegistryObject<Item> BLOODMOON_TORCH = ITEMS.register(
            "bloodmoon_torch",
            () -> new BlockItem(BloodmoonModBlocksForge.BLOODMOON_TORCH.get(), new Item.Properties())
    );

    /**
     * Registers items and assigns them to ModItems on common setup.
     *
     * @param bus the Forge mod event bus
     */
    public static void register(IEventBus bus) {
        // Block items call BloodmoonModBlocksForge get() in their suppliers. Forge creates blocks
        // before items, so those calls succeed. Only the floor torch gets an item here, not the
        // wall torch.
        ITEMS.register(bus);

        // The ModItems fields stay unset until common setup.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            ModItems.BLOODMOON_TORCH = BLOODMOON_TORCH.get();
            ModItems.CURSED_BLOCK = CURSED_BLOCK.get();
            ModItems.CURSED_BLOOD = CURSED_BLOOD.get();
            ModItems.CURSED_TOTEM = CURSED_TOTEM.get();
        }));
    }
}
