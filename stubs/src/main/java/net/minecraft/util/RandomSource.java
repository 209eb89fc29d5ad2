// Stand-in for Minecraft (the game cannot be had here): a random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Random numbers here come from a wrapped java.util.Random, whereas Minecraft creates its own
 * random source classes.
 */
public interface RandomSource {
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();
    long nextLong();

    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }

    static RandomSource create() { return wrap(new Random()); }
    static RandomSource create(long seed) { return wrap(new Random(seed)); }

    private static RandomSource wrap(Random random) {
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public boolean nextBoolean() { return random.nextBoolean(); }
            @Override public long nextLong() { return random.nextLong(); }
        };
    }
}
