package net.selreren.bloodmoon.forge.event;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handler for world-related Forge events.
 * <p>
 * Specifically listens for world load events and:
 * - Resets scan controller state
 * - Loads stored bloodmoon data from {@link MapVariables}
 * - Queues a delayed scan if bloodmoon and flicker are active at world load
 */
@Mod.EventBusSubscriber
public class WorldEvents {

    /**
     * Called when a world (level) is loaded.
     * Useful for restoring state and initializing processes.
     *
     * @param event the Forge load event
     */
    @SubscribeEvent
    public static void onWorldLoad(LevelEvent.Load event) {
        // Client level loads are ignored; only server levels reset scans or touch the flags.
        if (event.getLevel() instanceof ServerLevel level) {
            BloodmoonScanController.reset(level);

            MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
            // This is a single static flag, so the last server level to load decides its value.
            BloodmoonUtils.isBloodmoon = vars.bloodmoonActive;

            // A delayed scan is queued only when both bloodmoonActive and flicker are set. It is
            // queued after the reset above, so the reset does not clear it.
            if (vars.bloodmoonActive && vars.flicker) {
                BloodmoonScanController.pendingDelayedScan.add(level);
            }
        }
    }
}
