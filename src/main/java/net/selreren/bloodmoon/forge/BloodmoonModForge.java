package net.selreren.bloodmoon.forge;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.compatibility.mods.stellarview.StellarViewCompatManager;
import net.selreren.bloodmoon.forge.compatibility.mods.stellarview.StellarViewCompatImpl;
import net.selreren.bloodmoon.forge.config.ConfigHandler;
import net.selreren.bloodmoon.forge.init.BloodmoonModBlockEntitiesForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModBlocksForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModEnchantmentsForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModItemsForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModMenusForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModParticleTypesForge;
import net.selreren.bloodmoon.forge.init.BloodmoonModSoundsForge;
import net.selreren.bloodmoon.forge.platform.ClientPlatformHandlerImpl;
import net.selreren.bloodmoon.forge.server.network.ForgeSlotHandler;
import net.selreren.bloodmoon.forge.world.CursedBlockGuiHandlerForge;
import net.selreren.bloodmoon.world.CursedBlockGuiHandler;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bloodmoon")
public class BloodmoonModForge {

    /**
     * Runs once when Forge constructs the mod. Each register(modEventBus) call only attaches a
     * deferred register and a common-setup listener. The shared Mod* reference fields stay unset
     * until that enqueued setup work runs. The GUI handler and the StellarView implementation are
     * installed before BloodmoonMod.init() runs.
     */
    public BloodmoonModForge() {
        // Initialize client-side platform handler
        ClientPlatformHandlerImpl.register();

        //Initialize Stellarview compatibility
        StellarViewCompatManager.set(new StellarViewCompatImpl());

        // Initialize Configs
        ConfigHandler.register();

        // Get the mod event bus
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Initialize And Register the Sounds
        BloodmoonModSoundsForge.register(modEventBus);

        //Initialize And Register the Enchantments
        BloodmoonModEnchantmentsForge.register(modEventBus);

        // Registers particle types. ModParticleTypes.BLOOD_PARTICLES is assigned only later,
        // during common setup.
        BloodmoonModParticleTypesForge.register(modEventBus);

        // Initialize And Register the Blocks
        BloodmoonModBlocksForge.register(modEventBus);

        // Initialize And Register the Block Entities
        BloodmoonModBlockEntitiesForge.register(modEventBus);

        // Initialize And Register the Items
        BloodmoonModItemsForge.register(modEventBus);

        // Initialize And Register the Menus
        BloodmoonModMenusForge.register(modEventBus);

        // Initialize GUI Services
        CursedBlockGuiHandler.set(new CursedBlockGuiHandlerForge());

        // Initialize platform-agnostic common setup
        BloodmoonMod.init();

        // Register setup event
        modEventBus.addListener(this::setup);
        modEventBus.addListener(BloodmoonModForge::onModConfigLoad);
    }

    private static void onModConfigLoad(ModConfigEvent event) {
        if (event.getConfig().getSpec() == ConfigHandler.COMMON_SPEC) {
            ConfigHandler.bake();
        }
    }

    /**
     * enqueueWork runs ForgeSlotHandler.register on the main thread rather than on the parallel
     * setup thread.
     */
    private void setup(final FMLCommonSetupEvent event) {
        // Enqueue slot handler registration
        event.enqueueWork(ForgeSlotHandler::register);
    }
}
