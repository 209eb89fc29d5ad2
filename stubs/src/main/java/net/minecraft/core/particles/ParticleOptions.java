// Stand-in for Minecraft (the game cannot be had here): a particle with its options.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
