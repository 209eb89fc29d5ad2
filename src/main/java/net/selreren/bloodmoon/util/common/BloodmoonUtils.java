/*
 * Runs the bloodmoon lifecycle on the server. startBloodmoon and endBloodmoon flip bloodmoonActive
 * in the synced map variables and mirror it into the static isBloodmoon field. They post events,
 * change zombie door-breaking goals, adjust night length when Long Night is on, swap music for
 * online players and broadcast a chat message. Each returns early if the flag already has its
 * target value, so repeated calls do nothing. The other helpers read map variables for a given
 * world, and one overload reads the client's current world.
 */
package net.selreren.bloodmoon.util.common;

import java.util.function.Predicate;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.api.multiplatform.platform.goals.PlatformMobGoalHelper;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.compatibility.mods.stellarview.StellarViewCompatManager;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.event.BloodmoonEvent;
import net.selreren.bloodmoon.network.packets.client.PlayBloodmoonMusicS2CPacket;
import net.selreren.bloodmoon.network.packets.client.PlayDayMusicS2CPacket;
import net.selreren.bloodmoon.network.packets.client.StopBloodmoonMusicS2CPacket;
import net.selreren.bloodmoon.network.packets.client.StopMusicS2CPacket;
import net.selreren.bloodmoon.util.performance.PerformanceManager;
import net.selreren.bloodmoon.util.scans.BloodmoonScanController;
import net.minecraft.class_1267;
import net.minecraft.class_1642;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class BloodmoonUtils {

    /**
     * Static mirror of the flag, written only by start and end; setBloodmoon writes only the map
     * variable, so the two can differ.
     */
    public static boolean isBloodmoon;

    // === STATE CONTROL ===

    /** Starts a Bloodmoon event on the server level. */
    public static void startBloodmoon(class_3218 serverLevel) {
        MapVariables vars = ObliviousVariables.getMapVars(serverLevel, MapVariables.class);
        if (vars.bloodmoonActive) return;
        // The start event is posted before the flag is set, so listeners that read it at that
        // point still see false.
        EventDispatcher.post(new BloodmoonEvent.BloodmoonStartEvent());
        vars.bloodmoonActive = true;
        isBloodmoon = true;
        ObliviousVariables.sync(serverLevel);

        StellarViewCompatManager.update(serverLevel);
        PerformanceManager.update(serverLevel.method_8503());
        // Must run after the flag is set, because breakDoorCondition reads vars.bloodmoonActive
        // whenever it is evaluated.
        applyBreakDoorGoalToZombies(serverLevel);

        if (vars.flicker) {
            BloodmoonScanController.reset(serverLevel);
            // The scanner is reset first so the queued forced scan starts fresh; nextInt(10) gives
            // 0 to 9, so the delay is 30 to 39.
            int delay = 30 + serverLevel.method_8409().method_43048(10);
            BloodmoonMod.queueServerWork(delay, () -> BloodmoonScanController.forceInitialChunkScan(serverLevel));
        }

        if (vars.longNightEnabled) {
            // nightEnd is the value stored by the duration command, which caps it at 48000.
            DynamicTimeAPI.setNightLength(serverLevel, (int) vars.nightEnd);
        }

        // Each player gets the stop packet before the play packet, so the bloodmoon track replaces
        // whatever was playing.
        for (class_3222 player : serverLevel.method_8503().method_3760().method_14571()) {
            ModMessages.sendToPlayer(player, new StopMusicS2CPacket());
            ModMessages.sendToPlayer(player, new PlayBloodmoonMusicS2CPacket());
        }
        serverLevel.method_8503().method_3760().method_43514(
                class_2561.method_43470("§c\uD83D\uDC80 A bloodmoon is rising... Beware of the monsters... \uD83D\uDC80"), false);
    }

    /** Ends the Bloodmoon event on the server level. */
    public static void endBloodmoon(class_3218 serverLevel) {
        MapVariables vars = ObliviousVariables.getMapVars(serverLevel, MapVariables.class);
        if (!vars.bloodmoonActive) return;

        vars.bloodmoonActive = false;
        isBloodmoon = false;
        // Posted after the flag is cleared, so listeners see the inactive state.
        EventDispatcher.post(new BloodmoonEvent.BloodmoonEndEvent());
        ObliviousVariables.sync(serverLevel);

        StellarViewCompatManager.update(serverLevel);
        removeBreakDoorGoalFromZombies(serverLevel);

        if (vars.flicker) BloodmoonScanController.reset(serverLevel);

        for (class_3222 player : serverLevel.method_8503().method_3760().method_14571()) {
            ModMessages.sendToPlayer(player, new StopBloodmoonMusicS2CPacket());
            ModMessages.sendToPlayer(player, new PlayDayMusicS2CPacket());
        }

        serverLevel.method_8503().method_3760().method_43514(
                class_2561.method_43470("The strange moon is fading"), false);

        // Sets a fixed 12000, whatever night length was active before.
        if (vars.longNightEnabled) DynamicTimeAPI.setNightLength(serverLevel, 12000);
    }

    // === ZOMBIE BEHAVIOR ===

    /** Adds BreakDoorGoal to zombies for bloodmoon logic. */
    public static void applyBreakDoorGoalToZombies(class_3218 serverLevel) {
        MapVariables vars = ObliviousVariables.getMapVars(serverLevel, MapVariables.class);

        // Is true on difficulty class_1267.field_5807 or while the flag is set; vars is read each
        // time the predicate runs, not copied.
        Predicate<class_1267> breakDoorCondition = difficulty ->
                difficulty == class_1267.field_5807 || vars.bloodmoonActive;

        PlatformMobGoalHelper helper = PlatformServices.getMobGoalHelper();
        // Only zombies returned by this query at call time are changed; zombies that appear later
        // are not changed by this call.
        serverLevel.method_18467(class_1642.class, serverLevel.method_8621().method_17903().method_1107())
                .forEach(zombie -> {
                    // Existing goals are removed before one is added at priority 4, so repeated
                    // starts don't stack duplicate goals.
                    helper.removeBreakDoorGoals(zombie);
                    helper.addBreakDoorGoal(zombie, 4, breakDoorCondition);
                    zombie.method_7201(true);
                });
    }

    /** Removes BreakDoorGoal from zombies after bloodmoon ends. */
    public static void removeBreakDoorGoalFromZombies(class_3218 serverLevel) {
        PlatformMobGoalHelper helper = PlatformServices.getMobGoalHelper();
        serverLevel.method_18467(class_1642.class, serverLevel.method_8621().method_17903().method_1107())
                .forEach(zombie -> {
                    helper.removeBreakDoorGoals(zombie);
                    // Restores the flag from the level's difficulty, so it stays true only on
                    // class_1267.field_5807.
                    zombie.method_7201(serverLevel.method_8407() == class_1267.field_5807);
                });
    }

    // === UTILITY METHODS ===

    public static boolean isBloodmoon(class_1936 world) {
        // Worlds that are not class_1937 always report false.
        if (world instanceof class_1937 level) {
            return ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;
        }
        return false;
    }

    public static boolean isBloodmoon() {
        class_310 mc = class_310.method_1551();
        // Reads the client's current world; if that field is null the instanceof test fails and
        // this returns false.
        return isBloodmoon(mc.field_1687);
    }

    public static void setBloodmoon(class_1936 world, boolean value) {
        // Writes and syncs only the map variable; no events, zombie goal changes, music or static
        // field update happen here.
        ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive = value;
        ObliviousVariables.sync(MapVariables.class, world);
    }

    public static boolean isLongNightEnabled(class_1936 world) {
        return ObliviousVariables.getMapVars(world, MapVariables.class).longNightEnabled;
    }

    public static boolean isNight(class_1937 level) {
        // The 13000 threshold is fixed whatever the cycle length: with a 24000 cycle, time 37000
        // maps to 13000 and counts as night, and with a 36000 cycle night spans 13000 to 35999.
        long time = level.method_8532() % DynamicTimeAPI.getCycleLength(level);
        return time >= 13000L && time <= DynamicTimeAPI.getCycleLength(level);
    }

    public static double getBloodmoonChance(class_1936 world) {
        // Returns the stored chance unchanged.
        return ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoon_chance;
    }
}
