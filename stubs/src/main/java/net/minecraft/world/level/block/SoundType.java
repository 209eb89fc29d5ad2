// Stand-in for Minecraft (the game cannot be had here): block sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRASS = new SoundType("grass");
    private final String name;

    public SoundType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
