// Stand-in for Minecraft (the game cannot be had here): the overworld's dimension type: its celestial angle for a day time.
package net.minecraft.world.level.dimension;

public class DimensionType {
    public float timeOfDay(long dayTime) {
        double d = (dayTime / 24000.0 - 0.25) - Math.floor(dayTime / 24000.0 - 0.25);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }

    public int moonPhase(long dayTime) { return (int) (dayTime / 24000L % 8L + 8L) % 8; }
}
