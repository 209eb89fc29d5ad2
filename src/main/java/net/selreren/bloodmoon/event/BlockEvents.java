/*
 * Server-side handlers that act only while a level's map variables have both bloodmoonActive and
 * flicker set. A placed block goes to BloodmoonTorchManager. At the end of each server tick, every
 * level first completes any delayed scan marked by WorldEvents, then queues chunks around players,
 * then runs the flicker burst, the scan update and deferred torch work in that order.
 */
package net.selreren.bloodmoon.event;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class BlockEvents {

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;
        ServerLevel level = (ServerLevel) event.getLevel();
        MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
        if (vars.bloodmoonActive && vars.flicker) {
            BloodmoonTorchManager.handleTorchPlacement(level, event.getPos(), event.getPlacedBlock());
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // The tick event fires in both START and END phases, so filtering on END runs this work
        // once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        for (ServerLevel level : ServerLifecycleHooks.getCurrentServer().m_129785_()) {
            MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
            if (vars.bloodmoonActive && vars.flicker) {
                // Removing the mark means the restore and the queued scan run once for each time
                // WorldEvents adds the level, not on every tick.
                if (BloodmoonScanController.pendingDelayedScan.remove(level)) {
                    BloodmoonScanController.restore(level);

                    // The forced chunk scan is deferred by 40 through queueServerWork, and
                    // setScanStarted is set only after that scan has been forced.
                    BloodmoonMod.queueServerWork(40, () -> {
                        BloodmoonScanController.forceInitialChunkScan(level);
                        BloodmoonScanController.setScanStarted(level, true);
                    });
                }

                BloodmoonScanController.autoQueueAroundPlayers(level, level.m_7654_().m_6846_().m_184213_());

                // Process flicker burst
                BloodmoonTorchManager.updateFlickerBurst(level);
                BloodmoonScanController.update(level);
                BloodmoonTorchManager.processDeferred(level);
            }
        }
    }
}
