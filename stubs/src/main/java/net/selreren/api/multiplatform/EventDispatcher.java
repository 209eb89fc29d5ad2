// Stand-in for the mod's companion library (not available here): keeps the @Subscribes methods of registered classes and delivers each posted event to those taking its type, in registration order.
package net.selreren.api.multiplatform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class EventDispatcher {
    private record Subscriber(Class<?> eventType, Method method) {}

    private static final List<Subscriber> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static final Set<Class<?>> REGISTERED = ConcurrentHashMap.newKeySet();

    private EventDispatcher() {}

    /** Registers the public static one-parameter @Subscribes methods of the class (once); the class is not initialized until an event reaches it. */
    public static void register(Class<?> owner) {
        if (!REGISTERED.add(owner)) return;
        Method[] methods = owner.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method m : methods) {
            if (!m.isAnnotationPresent(Subscribes.class)) continue;
            int mod = m.getModifiers();
            if (!Modifier.isStatic(mod) || !Modifier.isPublic(mod) || m.getParameterCount() != 1)
                throw new IllegalArgumentException("@Subscribes method must be public static with one event parameter: " + m);
            m.setAccessible(true);
            SUBSCRIBERS.add(new Subscriber(m.getParameterTypes()[0], m));
        }
    }

    /** Delivers the event to every subscriber whose parameter type it is an instance of; a canceled event goes no further. */
    public static <E extends ObliviousEvent> E post(E event) {
        for (Subscriber s : SUBSCRIBERS) {
            if (event.isCanceled()) break;
            if (!s.eventType().isInstance(event)) continue;
            try {
                s.method().invoke(null, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException r) throw r;
                if (cause instanceof Error err) throw err;
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }
}
