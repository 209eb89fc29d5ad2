// Stand-in for Forge's event bus (not on Maven): the bus interface the mod and the loader stand-in use.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Adds a listener of the event type the lambda or method reference takes. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Adds the public static @SubscribeEvent methods of a class. */
    void register(Object target);

    /** Calls the listeners of the event's type in order until it is canceled; returns whether it was. */
    boolean post(Event event);
}
