// Stand-in for Forge's registries (not on Maven): a reference to an entry of a deferred register, filled when its registry event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    @SuppressWarnings("unchecked")
    void bind(Object registered) { value = (T) registered; }

    public ResourceLocation getId() { return id; }

    public boolean isPresent() { return value != null; }

    /** Throws until the entry has been registered. */
    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    @Override
    public String toString() { return "RegistryObject[" + id + "]"; }
}
