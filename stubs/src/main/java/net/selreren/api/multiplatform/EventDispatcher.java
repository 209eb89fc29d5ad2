// Stand-in for the mod's companion library (not available here): keeps the @Subscribes methods of registered classes and delivers each posted event to those taking its type, in registration order.
package net.selreren.api.multiplatform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class EventDispatcher {
    private static final List<Method> SUBSCRIBERS = new CopyOnWriteArrayList<>();

    /** Registers the class's @Subscribes methods (once), by name. */
    public static void register(Class<?> owner) {
        if (SUBSCRIBERS.stream().noneMatch(m -> m.getDeclaringClass() == owner)) Arrays.stream(owner.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(Subscribes.class)).sorted(Comparator.comparing(Method::getName)).forEach(m -> {
                    m.setAccessible(true);
                    SUBSCRIBERS.add(m);
                });
    }

    /** Delivers the event to the subscribers taking its type; a canceled event goes no further. */
    public static <E extends ObliviousEvent> E post(E event) {
        for (Method m : SUBSCRIBERS) {
            if (event.isCanceled()) break;
            if (m.getParameterTypes()[0].isInstance(event)) call(m, event);
        }
        return event;
    }

    /** Calls a static method, passing on what it throws. */
    public static Object call(Method m, Object... args) {
        try {
            return m.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            return EventDispatcher.<RuntimeException>rethrow(e instanceof InvocationTargetException t ? t.getCause() : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object rethrow(Throwable t) throws T { throw (T) t; }
}
