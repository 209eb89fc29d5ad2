// Stand-in for NeoForge (the loader cannot be had here): names a capability that blocks can offer, with the type of what it gives and of its context.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
    /** A capability whose context is the side asked from (null for no side). */
    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name, typeClass, Direction.class);
    }
}
