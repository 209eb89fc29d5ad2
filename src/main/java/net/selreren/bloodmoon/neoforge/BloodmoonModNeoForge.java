/*
 * Wires the mod into NeoForge when the loader builds it with the mod event bus. It installs
 * platform hooks, registers the common config, hands every deferred register to the bus, installs
 * the GUI handler, then runs the shared init. Two listeners are attached last: one copies config
 * values into shared fields whenever the common spec loads or reloads, the other registers slot
 * networking during common setup. Registry contents are not readable yet inside this constructor,
 * because the loader fills the registries later.
 */
package net.selreren.bloodmoon.neoforge;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.compatibility.mods.stellarview.StellarViewCompatManager;
import net.selreren.bloodmoon.neoforge.config.ConfigHandler;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModBlockEntitiesNeoForge;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModBlocksNeoForge;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModItemsNeoForge;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModMenusNeoForge;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModParticleTypesNeoForge;
import net.selreren.bloodmoon.neoforge.init.BloodmoonModSoundsNeoForge;
import net.selreren.bloodmoon.neoforge.network.NeoForgeSlotHandler;
import net.selreren.bloodmoon.neoforge.platform.ClientPlatformHandlerImpl;
import net.selreren.bloodmoon.neoforge.stellarview.StellarViewCompatImpl;
import net.selreren.bloodmoon.neoforge.world.CursedBlockGuiHandlerNeoForge;
import net.selreren.bloodmoon.world.CursedBlockGuiHandler;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("bloodmoon")
public final class BloodmoonModNeoForge {

    public BloodmoonModNeoForge(IEventBus modBus) {
        ClientPlatformHandlerImpl.register();
        StellarViewCompatManager.set(new StellarViewCompatImpl());

        ConfigHandler.register();

        // Each call only attaches a deferred register to the mod bus. The order of these calls
        // does not decide registration order, which the loader controls per registry type.
        BloodmoonModSoundsNeoForge.register(modBus);
        BloodmoonModParticleTypesNeoForge.register(modBus);
        BloodmoonModBlocksNeoForge.register(modBus);
        BloodmoonModBlockEntitiesNeoForge.register(modBus);
        BloodmoonModItemsNeoForge.register(modBus);
        BloodmoonModMenusNeoForge.register(modBus);

        CursedBlockGuiHandler.set(new CursedBlockGuiHandlerNeoForge());

        BloodmoonMod.init();

        modBus.addListener(this::setup);
        modBus.addListener(BloodmoonModNeoForge::onModConfigLoad);
    }

    private static void onModConfigLoad(ModConfigEvent event) {
        // Every config file of this mod container fires this event, so the spec is compared by
        // identity. Only the common spec triggers a bake.
        if (event.getConfig().getSpec() == ConfigHandler.COMMON_SPEC) {
            ConfigHandler.bake();
        }
    }

    private void setup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup phase, so
        // it does not race with other mods' setup handlers.
        event.enqueueWork(() -> {
            NeoForgeSlotHandler.register();
        });
    }

}
