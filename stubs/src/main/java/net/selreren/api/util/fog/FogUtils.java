// Stand-in for the mod's companion library (not available here): fog helpers: step a fog factor toward its target, scale the fog planes by it.
package net.selreren.api.util.fog;

public final class FogUtils {
    /** Moves current toward target by at most step. */
    public static float interpolateFogFactor(float current, float target, float step) {
        return Math.abs(target - current) <= step ? target : current + Math.copySign(step, target - current);
    }

    public static float[] computeInterpolatedPlanes(float factor, float near, float far) { return new float[] {near * factor, far * factor}; }
}
