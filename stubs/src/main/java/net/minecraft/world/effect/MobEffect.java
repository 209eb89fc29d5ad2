// Stand-in for Minecraft (the game cannot be had here): a status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
