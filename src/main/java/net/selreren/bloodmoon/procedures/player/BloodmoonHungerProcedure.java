/*
 * On the END phase of each tick of a class_3218 level during bloodmoonActive, lowers the
 * method_7586() value of every player that is neither method_7337() nor method_7325(). This
 * happens once whenever that player's field_6012 is a multiple of 300 and the shared sky flag is
 * set.
 */
package net.selreren.bloodmoon.procedures.player;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.procedures.graphics.CanPlayerSeeSkyProcedure;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

@EventSubscriber
public class BloodmoonHungerProcedure {
    @Subscribes
    public static void onWorldTick(TickingEvents.LevelTick event) {
        if (event.getLevel() instanceof class_3218 level) {
            if (event.getPhase() != TickingEvents.Phase.END) {
                return;
            }

            if (ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive) {
                for (class_1657 player : level.method_18456()) {
                    if (player.method_7337() || player.method_7325()) {
                        continue;
                    }

                    // CanPlayerSeeSkyProcedure.canSee is one static flag, so the same value
                    // applies to every player in the loop rather than being checked per player.
                    if (CanPlayerSeeSkyProcedure.canSee && player.field_6012 % 300 == 0) {

                        int baseHungerLoss = 1;
                        if (player.method_5624() || player.method_18798().method_37268() > 0.05) {
                            // Math.ceil rounds 1 * 1.2 = 1.2 up to 2. A player matching
                            // method_5624(), or whose method_18798().method_37268() is above 0.05,
                            // therefore loses 2 instead of 1.
                            baseHungerLoss = (int) Math.ceil(baseHungerLoss * 1.2);
                        }

                        int currentFood = player.method_7344().method_7586();
                        // Math.max keeps the result at 0 or above, so 1 with a loss of 2 becomes
                        // 0.
                        player.method_7344().method_7580(Math.max(0, currentFood - baseHungerLoss));
                    }
                }
            }
        }
    }
}
