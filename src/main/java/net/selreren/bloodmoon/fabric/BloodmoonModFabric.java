/*
 * Fabric common entry point. It first registers client platform handling, blocks, items, block
 * entities, particle types, menus, sounds and enchantments. It then runs the shared
 * BloodmoonMod.init and installs the Fabric cursed block GUI handler. Two server-start listeners
 * follow: one registers slot handling, and one replays level-load handling for each level.
 */
package net.selreren.bloodmoon.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.fabric.event.WorldEvents;
import net.selreren.bloodmoon.fabric.init.BloodmoonModBlockEntitiesFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModBlocksFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModEnchantmentsFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModItemsFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModMenusFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModParticleTypesFabric;
import net.selreren.bloodmoon.fabric.init.BloodmoonModSoundsFabric;
import net.selreren.bloodmoon.fabric.platform.ClientPlatformHandlerImpl;
import net.selreren.bloodmoon.fabric.world.CursedBlockGuiHandlerFabric;
import net.selreren.bloodmoon.fabric.world.FabricSlotHandler;
import net.selreren.bloodmoon.world.CursedBlockGuiHandler;

public final class BloodmoonModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ClientPlatformHandlerImpl.register();
        BloodmoonModBlocksFabric.register();
        BloodmoonModItemsFabric.register();
        BloodmoonModBlockEntitiesFabric.register();
        BloodmoonModParticleTypesFabric.register();
        BloodmoonModMenusFabric.register();
        BloodmoonModSoundsFabric.register();
        BloodmoonModEnchantmentsFabric.register();
        // Shared initialisation runs only after every Fabric registration call above has been
        // made.
        BloodmoonMod.init();
        CursedBlockGuiHandler.set(new CursedBlockGuiHandlerFabric());
        // Both listeners are on SERVER_STARTED and fire in the order they are registered, so slot
        // handling is registered before any level-load call.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> FabricSlotHandler.register());
        // Calls WorldEvents.onLevelLoad once for each level the server holds at the moment it
        // starts.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> server.method_3738().forEach(WorldEvents::onLevelLoad));
    }
}
