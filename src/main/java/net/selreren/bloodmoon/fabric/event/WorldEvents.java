package net.selreren.bloodmoon.fabric.event;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.class_3218;

/**
 * Fabric counterpart of the Forge and NeoForge level-load handlers, run for each level once the
 * server has started: a bloodmoon saved with flickering on resumes its torch scan.
 */
public class WorldEvents {
    public static void onLevelLoad(class_3218 level) {
        BloodmoonScanController.reset(level);
        MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
        BloodmoonUtils.isBloodmoon = vars.bloodmoonActive;
        if (vars.bloodmoonActive && vars.flicker) {
            BloodmoonScanController.pendingDelayedScan.add(level);
        }
    }
}
