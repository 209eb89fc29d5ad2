// Stand-in for the mod's companion library (not available here): fog helpers: step a fog factor toward its target, scale the fog planes by it.
package net.selreren.api.util.fog;

public final class FogUtils {
    private FogUtils() {}

    /** Moves current toward target by at most step. */
    public static float interpolateFogFactor(float current, float target, float step) {
        float delta = target - current;
        if (Math.abs(delta) <= step) return target;
        return current + Math.copySign(step, delta);
    }

    /** The near and far planes scaled by factor (1 keeps them, below 1 brings the fog closer). */
    public static float[] computeInterpolatedPlanes(float factor, float near, float far) {
        return new float[] {near * factor, far * factor};
    }
}
