// Stand-in for NeoForge (the loader cannot be had here): a handle to a registry entry that exists once its registry event has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceKey<R> key;

    protected DeferredHolder(Registry<R> registry, ResourceKey<R> key) {
        this.registry = registry;
        this.key = key;
    }

    public ResourceKey<R> getKey() { return key; }
    public ResourceLocation getId() { return key.location(); }
    public boolean isBound() { return registry.containsKey(key.location()); }

    /** The registered value; throws while the entry is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = registry.get(key.location());
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return (T) value;
    }
}
