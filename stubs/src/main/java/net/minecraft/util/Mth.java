// Stand-in for Minecraft (the game cannot be had here): math helpers.
package net.minecraft.util;

/**
 * Rounding, clamping, interpolation and random-range helpers, computed as Minecraft's Mth computes
 * them.
 */
public final class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
    public static float positiveModulo(float numerator, float denominator) { return (numerator % denominator + denominator) % denominator; }
    public static double nextDouble(RandomSource random, double min, double max) { return min >= max ? min : random.nextDouble() * (max - min) + min; }
    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
    public static float sqrt(float value) { return (float) Math.sqrt(value); }
}
