/*
 * Server-side hooks that drive blood moon torch flicker. A torch placement is handed to
 * BloodmoonTorchManager, and at the end of each server tick every level runs the scan and flicker
 * pipeline. Both paths do nothing unless the level's MapVariables have bloodmoonActive and flicker
 * set.
 */
package net.selreren.bloodmoon.event;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

@EventSubscriber
public class BlockEventsHandler {

    @Subscribes
    public static void onBlockPlaced(BlockEvents.EntityBlockPlace event){
        // Returns when method_8608 reports the client side, so the cast to class_3218 below is
        // only reached on the server.
        if(event.getLevel().method_8608()) return;
        class_3218 level = (class_3218) event.getLevel();
        MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
        if(vars.bloodmoonActive && vars.flicker)
            BloodmoonTorchManager.handleTorchPlacement(level, event.getPos(), event.state);
    }

    @Subscribes
    public static void onServerTick(TickingEvents.ServerTick event){
        // Each tick raises this event in more than one phase; filtering to END runs the pipeline
        // once per tick.
        if(event.getPhase() != TickingEvents.Phase.END) return;

        MinecraftServer server = event.getServer();

        for (class_3218 level : server.method_3738()) {
            MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
            if(!vars.bloodmoonActive || !vars.flicker) continue;

            // remove succeeds only while the level is still pending, so restore and the delayed
            // start happen once per pending mark. The forced initial chunk scan waits 40 units of
            // queueServerWork delay, and setScanStarted is only set after that scan.
            if (BloodmoonScanController.pendingDelayedScan.remove(level)) {
                BloodmoonScanController.restore(level);
                BloodmoonMod.queueServerWork(40, () -> {
                    BloodmoonScanController.forceInitialChunkScan(level);
                    BloodmoonScanController.setScanStarted(level, true);
                });
            }

            // Fixed per-level order: queue chunks near the players, advance the flicker burst,
            // update the scan controller, then apply deferred torch work.
            BloodmoonScanController.autoQueueAroundPlayers(level, level.method_8503().method_3760().method_38651());
            BloodmoonTorchManager.updateFlickerBurst(level);
            BloodmoonScanController.update(level);
            BloodmoonTorchManager.processDeferred(level);
        }
    }
}
