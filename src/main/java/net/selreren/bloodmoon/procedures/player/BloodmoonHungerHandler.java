/*
 * Drains food on the server while the bloodmoon flag in the mod's map variables is set. It runs at
 * the END phase of each server level tick and checks only the players in that level. A player is
 * skipped when either of two checks on them holds. Otherwise their food drops once every 300 ticks
 * of their own counter.
 */
package net.selreren.bloodmoon.procedures.player;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;


public class BloodmoonHungerHandler {

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Client levels are ignored, so hunger is changed only by the server.
        if (!(event.level instanceof ServerLevel world))
            return;

        // Only run at END of tick
        if (event.phase != TickEvent.Phase.END)
            return;

        var vars = ObliviousVariables.getMapVars(world, MapVariables.class);

        if (vars.bloodmoonActive) {
            for (Player player : world.m_6907_()) {
                if (player.m_7500_() || player.m_5833_())
                    continue;

                // The check uses each player's own counter rather than level time, so different
                // players can lose food on different ticks.
                if (player.f_19797_ % 300 == 0) { // 300 ticks = 15 seconds
                    int baseHungerLoss = 1;

                    // Sprint / movement multiplier
                    if (player.m_20142_() || player.m_20184_().m_165925_() > 0.05) {
                        // ceil(1 * 1.2) = ceil(1.2) = 2, so moving or sprinting doubles the loss
                        // from 1 to 2 rather than adding 20%.
                        baseHungerLoss = (int) Math.ceil(baseHungerLoss * 1.2);
                    }

                    int currentFood = player.m_36324_().m_38702_();
                    // The result is clamped at 0; with food 1 and a loss of 2, max(0, -1) gives 0.
                    player.m_36324_().m_38705_(Math.max(0, currentFood - baseHungerLoss));
                }
            }
        }
    }
}
