// Stand-in for Fabric API (not available here): builds events backed by an array of callbacks.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /** invokerFactory builds the invoker over the current callbacks; it is rebuilt on each registration. */
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>() {
            private final List<T> listeners = new ArrayList<>();
            { rebuild(); }

            @Override
            public synchronized void register(T listener) {
                if (listener == null) throw new NullPointerException("Tried to register a null listener");
                listeners.add(listener);
                rebuild();
            }

            @SuppressWarnings("unchecked")
            private void rebuild() {
                invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, listeners.size())));
            }
        };
    }
}
