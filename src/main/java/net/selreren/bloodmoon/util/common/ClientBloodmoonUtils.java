/*
 * Keeps client-side progress values for the bloodmoon transition. tickTransition moves the moon
 * and darkness values together toward 1 while the current world's bloodmoon flag is set and toward
 * 0 otherwise, at a pace set by transitionDurationSeconds and measured in real elapsed time. The
 * remaining methods expose these values or pass through to DynamicTimeAPI.
 */
package net.selreren.bloodmoon.util.common;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;

public class ClientBloodmoonUtils {

    private static float moonTransitionProgress = 0.0F;
    private static float darknessProgress = 0.0F;
    private static float transitionDurationSeconds = 2.5F;
    /**
     * Set when the class loads, so the first tick measures from then; the one-second clamp limits
     * that first step.
     */
    private static long lastUpdateTime = System.nanoTime();

    /**
     * Updates Bloodmoon transition progress based on wall-clock delta time.
     */
    public static void tickTransition(class_638 level) {
        long currentTime = System.nanoTime();
        // A 50 ms gap with the 2.5 s default gives 0.05 / 2.5 = 0.02 progress, so a full fade
        // takes 50 such calls.
        float deltaSeconds = (currentTime - lastUpdateTime) / 1_000_000_000f;
        lastUpdateTime = currentTime;
        // After a long pause, one call moves progress by at most 1 / duration, which is 0.4 with
        // the default.
        if (deltaSeconds > 1.0F) deltaSeconds = 1.0F; // prevent time jump

        boolean active = BloodmoonUtils.isBloodmoon(level);
        float deltaProgress = deltaSeconds / transitionDurationSeconds;

        // Both values move by the same step and stay in the range 0 to 1.
        if (active) {
            moonTransitionProgress = Math.min(1.0F, moonTransitionProgress + deltaProgress);
            darknessProgress = Math.min(1.0F, darknessProgress + deltaProgress);
        } else {
            moonTransitionProgress = Math.max(0.0F, moonTransitionProgress - deltaProgress);
            darknessProgress = Math.max(0.0F, darknessProgress - deltaProgress);
        }
    }

    public static float getMoonTransitionProgress() {
        return moonTransitionProgress;
    }

    public static float getDarknessProgress() {
        return darknessProgress;
    }

    public static void setTransitionDuration(float seconds) {
        // Zero would make each step infinite and a negative value would reverse the direction, so
        // both are rejected.
        if (seconds <= 0) throw new IllegalArgumentException("Transition duration must be positive.");
        transitionDurationSeconds = seconds;
    }

    public static float getTransitionDuration() {
        return transitionDurationSeconds;
    }


    // === SKY ANIMATION / MOON PHASE SUPPORT ===

    public static float getSkyAnimationTime(class_638 level, float partialTicks) {
        return DynamicTimeAPI.getSkyAnimationTime(level, partialTicks);
    }

    public static int getClientCycleLength() {
        // Uses the client's current world.
        return DynamicTimeAPI.getCycleLength(class_310.method_1551().field_1687);
    }

    public static float getAccurateClockAngle(class_1799 stack, class_638 level) {
        // Partial ticks are fixed at 0, so the angle does not interpolate between ticks.
        float time = DynamicTimeAPI.getSkyAnimationTime(level, 0f);
        return class_3532.method_15341(time, 1.0F);
    }
}
