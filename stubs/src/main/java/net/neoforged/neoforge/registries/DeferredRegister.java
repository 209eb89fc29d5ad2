// Stand-in for NeoForge (the loader cannot be had here): collects entries of one registry and registers them, in order, when that registry's RegisterEvent reaches the bus it was attached to.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached, registered;

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }

    /** Adds an entry namespace:name; the supplier runs during the registry's event. */
    @SuppressWarnings("unchecked")
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        if (registered) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        if (entries.putIfAbsent(id, supplier) != null) throw new IllegalArgumentException("Duplicate registration " + id);
        return new DeferredHolder<>(registry, ResourceKey.create((ResourceKey<Registry<T>>) registry.key(), id));
    }

    /** Attaches this register to a mod bus. */
    public void register(IEventBus bus) {
        if (attached) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        attached = true;
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey() != registry.key()) return;
            registered = true;
            entries.forEach((id, supplier) -> event.register(registry.key(), id, supplier::get));
        });
    }
}
