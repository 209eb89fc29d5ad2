// Stand-in for NeoForge (the loader cannot be had here): something that answers a capability request for an object in a context.
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    /** Null: not offered. */
    T getCapability(O object, C context);
}
