// Stand-in for Fabric API (not available here): an event that callbacks register on; its invoker calls them all in order.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    /** The one callback that calls every registered callback. */
    public final T invoker() { return invoker; }

    public abstract void register(T listener);
}
