/*
 * Interrupts sleep in beds tagged bloodmoon:beds while bloodmoonActive is set. When a class_3222
 * in a class_3218 level triggers the sleep event, the handler tests the block state at
 * event.bedPos against the tag. On a match, it queues a delayed task through
 * BloodmoonMod.queueServerWork that calls method_7358(true, true), plays class_3417.field_15115 at
 * the bed and shows the player a message.
 */
package net.selreren.bloodmoon.procedures.player;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.player.PlayerSleepEvent;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

@EventSubscriber
public class BlockSleepBloodmoonProcedure {
    @Subscribes
    public static void onPlayerInBed(PlayerSleepEvent event) {
        class_1657 player = event.player;
        class_1937 level = player.method_37908();
        if (level instanceof class_3218 serverLevel) {
            if (player instanceof class_3222 serverPlayer) {
                class_2338 bedPos = event.bedPos;

                // The block state is read once, when the event fires; the tag test uses this value
                // and is not repeated in the queued task.
                class_2680 bedState = level.method_8320(bedPos);
                
                class_6862<class_2248> bedTag = class_6862.method_40092(
                        class_7924.field_41254,
                        class_2960.method_60655("bloodmoon", "beds")
                );

                // bloodmoonActive is also read only at event time, so the queued task runs even if
                // the flag changes during the delay.
                boolean isBloodmoon = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;

                if (isBloodmoon && bedState.method_26164(bedTag)) {
                    // Wake the player shortly after they lie down
                    BloodmoonMod.queueServerWork(50, () -> {
                        // This check runs when the task executes, not when the event fires, so
                        // nothing happens if method_6113() has become false by then.
                        if (serverPlayer.method_6113()) {
                            serverPlayer.method_7358(true, true);
                            serverLevel.method_8396(null, bedPos, class_3417.field_15115, class_3419.field_15248, 1.0F, 1.0F);
                            serverPlayer.method_7353(class_2561.method_43470("A strange force prevents you from sleeping..."), true);
                        }
                    });

                }
            }
        }
    }
}
