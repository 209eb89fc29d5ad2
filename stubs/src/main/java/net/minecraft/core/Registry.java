// Stand-in for Minecraft (the game cannot be had here): a registry of game objects; its tags load from the data JSON files on the class path.
package net.minecraft.core;

import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();
    T get(ResourceLocation id);
    ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();
    Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key);
    Holder.Reference<T> wrapAsHolder(T value);
    boolean isInTag(TagKey<T> tag, T value);
    <V extends T> V registerValue(ResourceLocation id, V value);

    default T get(ResourceKey<T> key) { return get(key.location()); }
    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    /**
     * Iterates in the order of keySet, while Minecraft's registries iterate in registration order.
     */
    @Override default Iterator<T> iterator() { return keySet().stream().map(this::get).iterator(); }

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return registry.registerValue(id, value);
    }

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.parse(id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }
}
