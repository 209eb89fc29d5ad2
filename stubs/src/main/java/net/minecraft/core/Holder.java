// Stand-in for Minecraft (the game cannot be had here): a reference to a registry entry (or a direct value).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) { return false; }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {}

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;

        Reference(Registry<T> registry, ResourceKey<T> key) {
            this.registry = registry;
            this.key = key;
        }

        @Override public T value() { return registry.get(key.location()); }
        public ResourceKey<T> key() { return key; }
        @Override public boolean is(TagKey<T> tag) { return registry.isInTag(tag, value()); }
        @Override public String toString() { return "Reference{" + key.location() + "}"; }
    }
}
