/*
 * Each time a server level loads, clears that level's scan state. If the saved variables show an
 * active bloodmoon with flicker, it marks the level for the delayed scan that
 * BlockEvents.onServerTick carries out on a later tick.
 */
package net.selreren.bloodmoon.event;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WorldEvents {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        BloodmoonScanController.reset(level);
        MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
        if (vars.bloodmoonActive && vars.flicker) {
            BloodmoonScanController.pendingDelayedScan.add(level);
        }
    }
}
