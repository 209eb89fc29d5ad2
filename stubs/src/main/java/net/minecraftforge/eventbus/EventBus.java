// Stand-in for Forge's event bus (not on Maven): a working bus. addListener(Consumer) reads the event type of the lambda or
// method reference with typetools (on the class path through net.neoforged:bus), so a listener only sees its own event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (!Event.class.isAssignableFrom(type)) throw new IllegalArgumentException("Cannot resolve the event type of listener " + consumer);
        listeners.add(new Listener(type, e -> consumer.accept((T) e)));
    }

    @Override
    public void register(Object target) {
        // Takes only a Class and its static methods; Forge's register also accepts an object and
        // adds its instance @SubscribeEvent methods.
        for (Method m : ((Class<?>) target).getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException x) {
                    Throwable c = x instanceof InvocationTargetException ? x.getCause() : x;
                    if (c instanceof Error error) throw error;
                    throw c instanceof RuntimeException r ? r : new RuntimeException(c);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        // Runs listeners in the order they were added; Forge orders them by EventPriority first.
        for (Listener l : listeners) if (l.type().isInstance(event) && !event.isCanceled()) l.call().accept(event);
        return event.isCanceled();
    }
}
