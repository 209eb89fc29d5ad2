/*
 * On each server level load, resets the scan controller for that level and restores the shared
 * bloodmoon flag from the level's saved map variables. Client levels fail the ServerLevel check
 * and are ignored.
 */
package net.selreren.bloodmoon.neoforge.event;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber
public class WorldEvents {

    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel level) {
            BloodmoonScanController.reset(level);

            MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
            // The flag is static, so when several levels load, the last level loaded sets its
            // value.
            BloodmoonUtils.isBloodmoon = vars.bloodmoonActive;

            // If Bloodmoon is active with flicker enabled,
            // queue one delayed scan after the reset.
            if (vars.bloodmoonActive && vars.flicker) {
                BloodmoonScanController.pendingDelayedScan.add(level);
            }
        }
    }
}
