/*
 * Drives client-side bloodmoon ambience at the end of each client tick, while a world and player
 * exist, the game is not paused and the player is in the overworld. It reads bloodmoonActive from
 * the synced MapVariables and plays a periodic sound to players standing outside. It starts or
 * stops the bloodmoon track when that flag changes, handing music back to the biome when it ends.
 * It also stops the creative music once the player leaves creative mode.
 */
package net.selreren.bloodmoon.client.handler;

import java.util.Optional;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.registry.ModSounds;
import net.minecraft.class_1109;
import net.minecraft.class_1142;
import net.minecraft.class_1144;
import net.minecraft.class_1657;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5195;
import net.minecraft.class_638;
import net.minecraft.class_6880;
import net.minecraft.class_746;

/**
 * State is kept in static fields, so it is shared across worlds; the bloodmoon state is cleared
 * while no world is loaded.
 */
@EventSubscriber
public class BloodmoonAmbienceClientHandler {

    /**
     * Ticks left before the next ambient sound. Outside a bloodmoon it keeps falling below zero,
     * so a bloodmoon that starts after a long quiet spell plays on its first tick.
     */
    private static int blazeDelay = 0;
    private static boolean wasCreative = false;
    /**
     * Holds the bloodmoon flag of the previous tick, so music starts and stops only when the flag
     * changes.
     */
    private static boolean lastBloodmoonState = false;

    @Subscribes
    public static void onClientTick(TickingEvents.ClientTick event) {

        if (event.getPhase() != TickingEvents.Phase.END) return;

        class_310 mc = class_310.method_1551();
        // Without a world the bloodmoon music has stopped, so it starts again on joining one.
        if (mc.field_1687 == null || mc.field_1724 == null) lastBloodmoonState = false;
        if (mc.field_1687 == null || mc.field_1724 == null || mc.method_1493()) return;

        class_746 player = mc.field_1724;
        class_638 level = mc.field_1687;
        // The dimension is matched by its id string. In other dimensions the static fields keep
        // their values until the player returns.
        if (!level.method_27983().method_29177().toString().equals("minecraft:overworld")) return;

        boolean bloodmoonActive = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;

        // Handle Creative return: stop the creative music
        if (wasCreative && !player.method_31549().field_7477) {
            mc.method_1483().method_4875(class_2960.method_60655("minecraft", "music.creative"), class_3419.field_15253);
            wasCreative = false;
        }

        // Track Creative mode
        if (player.method_31549().field_7477) {
            wasCreative = true;
        }

        // Blaze ambient
        if (bloodmoonActive && blazeDelay <= 0) {
            if (isOutside(player, level)) {
                // Pitch rises linearly with nightProgress: 0 gives 0.80, 0.5 gives 1.00 and 1
                // gives 1.20.
                float pitch = 0.80f + 0.40f * (float) ObliviousVariables.getMapVars(level, MapVariables.class).nightProgress;
                player.method_5783(class_3417.field_14991, 0.6f, pitch);
            }
            // The delay resets whether or not the player was outside, so an indoor player waits
            // another 2000 ticks before the next try.
            blazeDelay = 2000;
        } else {
            blazeDelay--;
        }

        // A steady true or false does nothing here, so the track starts once per bloodmoon rather
        // than every tick.
        if (bloodmoonActive && !lastBloodmoonState) {
            playBloodmoonMusic(mc);
        } else if (!bloodmoonActive && lastBloodmoonState) {
            stopBloodmoonMusic(mc);
            playBiomeMusic(mc);
        }

        lastBloodmoonState = bloodmoonActive;
    }

    /**
     * The player counts as outside only at block y 60 or higher, with sky visible at the feet, sky
     * light above 2 and air in the block above the feet.
     */
    private static boolean isOutside(class_1657 player, class_638 level) {
        class_2338 pos = player.method_24515();
        if (pos.method_10264() < 60) return false;
        if (!level.method_8311(pos)) return false;
        int skyLight = level.method_8314(class_1944.field_9284, pos);
        if (skyLight <= 2) return false;
        return level.method_8320(pos.method_10084()).method_26215();
    }



    private static void playBloodmoonMusic(class_310 mc) {
        class_1144 sm = mc.method_1483();
        sm.method_4873(class_1109.method_25466(ModSounds.BLOODMOON_AMBIENT));
    }

    private static void stopBloodmoonMusic(class_310 mc) {
        class_1144 sm = mc.method_1483();
        // The track is stopped by its sound id within that category rather than through a kept
        // sound instance.
        sm.method_4875(ModSounds.BLOODMOON_AMBIENT.method_14833(), class_3419.field_15256);
    }

    private static void playBiomeMusic(class_310 mc) {
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1687 == null) return;

        // Music is chosen from the biome at the player's block. The biome's music goes to the
        // music manager and its optional sound event is played directly; an absent one is simply
        // skipped.
        class_6880<class_1959> biomeHolder = mc.field_1687.method_23753(player.method_24515());
        class_1959 biome = biomeHolder.comp_349();

        class_1142 mm = mc.method_1538();
        class_1144 sm = mc.method_1483();

        Optional<class_5195> musicOpt = biome.method_27343();
        musicOpt.ifPresent(mm::method_4858);

        biome.method_24935().ifPresent(holder -> {
            sm.method_4873(class_1109.method_25466(holder.comp_349()));
        });

    }

}
