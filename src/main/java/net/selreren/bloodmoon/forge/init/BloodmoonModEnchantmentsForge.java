package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.enchant.EnchantmentStableClock;
import net.selreren.bloodmoon.registry.ModEnchantments;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge-specific enchantment registration.
 * <p>
 * Registers all custom enchantments for the Bloodmoon mod and links
 * them to the common {@link ModEnchantments} reference holder.
 * <p>
 * Enchantments:
 * - Stable Clock - prevents randomized clock behavior during Bloodmoon.
 */
public class BloodmoonModEnchantmentsForge {

    /**
     * Deferred register for all custom enchantments.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "bloodmoon");

    /**
     * Stable Clock enchantment.
     * Keeps the clock hand accurate during Bloodmoon.
     */
    public static final RegistryObject<Enchantment> STABLE_CLOCK = ENCHANTMENTS.register(
            "stable_clock",
            EnchantmentStableClock::new
    );

    /**
     * Registers all custom enchantments and syncs references to ModEnchantments.
     *
     * @param bus the Forge mod event bus
     */
    public static void register(IEventBus bus) {
        // The clock property calls STABLE_CLOCK.get(), which needs this register attached to the
        // mod bus.
        ENCHANTMENTS.register(bus);

        // ModEnchantments.STABLE_CLOCK stays unset until this work runs after common setup.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            ModEnchantments.STABLE_CLOCK = STABLE_CLOCK.get();
        }));
    }
}
