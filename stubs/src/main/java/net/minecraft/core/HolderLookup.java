// Stand-in for Minecraft (the game cannot be had here): lookups of registries, as passed to saved data.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        <T> Registry<T> lookupOrThrow(net.minecraft.resources.ResourceKey<? extends Registry<? extends T>> key);
    }
}
