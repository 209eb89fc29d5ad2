// Stand-in for Forge's event bus (not on Maven): the bus interface the mod and the loader stand-in use.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener whose event type is read from the lambda or method reference (its parameter type). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    /** Adds a listener for an explicit event type (for listeners whose type cannot be read, e.g. generic ones). */
    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** A Class: its public static @SubscribeEvent methods; any other object: its public instance @SubscribeEvent methods. */
    void register(Object target);

    /** Calls every listener of the event's type (and supertypes) by priority; canceled events skip listeners that do not receive canceled ones. Returns whether the event ended canceled. */
    boolean post(Event event);
}
