// Stand-in for the mod's companion library (not available here): message registry: encodes a message through its encoder into a custom payload for the other side, which decodes it and calls the handler with the platform's context.
package net.selreren.api.network;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.selreren.api.multiplatform.ObliviousApi;
import standin.Library;

public final class ModMessages {
    private record Registration<T>(Class<T> type, ResourceLocation channel, MessageDirection direction,
            BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<?>> handler) {
        byte[] encode(Object message) {
            ByteBuf raw = Unpooled.buffer();
            encoder.accept(type.cast(message), new FriendlyByteBuf(raw));
            byte[] bytes = new byte[raw.readableBytes()];
            raw.readBytes(bytes);
            return bytes;
        }
    }

    private static final Map<Class<?>, Registration<?>> BY_TYPE = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, Registration<?>> BY_CHANNEL = new ConcurrentHashMap<>();

    private ModMessages() {}

    /** Registers a message under the channel {@code <mod id>:<lowercased simple class name>}. */
    public static <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<?>> handler, MessageDirection direction) {
        register(type, encoder, decoder, handler, direction, ObliviousApi.modIdOf(type));
    }

    /** Registers a message under the channel {@code <namespace>:<lowercased simple class name>}; a second registration of a class replaces the first. */
    public static <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<?>> handler, MessageDirection direction, String namespace) {
        ResourceLocation channel = ResourceLocation.fromNamespaceAndPath(namespace, type.getSimpleName().toLowerCase(Locale.ROOT));
        Registration<T> reg = new Registration<>(type, channel, direction, encoder, decoder, handler);
        Registration<?> old = BY_TYPE.put(type, reg);
        if (old != null) BY_CHANNEL.remove(old.channel());
        Registration<?> clash = BY_CHANNEL.put(channel, reg);
        if (clash != null && clash.type() != type) BY_TYPE.remove(clash.type());
    }

    /** Registers a @PacketSubscriber class through its static encode(msg, buf), decode(buf) and handle(msg, Supplier) methods. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerAnnotated(Class<?> type, MessageDirection direction, String namespace) {
        Method encode = find(type, "encode", type, FriendlyByteBuf.class);
        Method decode = find(type, "decode", FriendlyByteBuf.class);
        Method handle = find(type, "handle", type, Supplier.class);
        register((Class) type, (msg, buf) -> call(encode, msg, buf), buf -> call(decode, buf),
                (msg, ctx) -> call(handle, msg, ctx), direction, namespace.isEmpty() ? ObliviousApi.modIdOf(type) : namespace);
    }

    public static boolean isRegistered(Class<?> type) { return BY_TYPE.containsKey(type); }

    public static ResourceLocation channelOf(Class<?> type) {
        Registration<?> reg = BY_TYPE.get(type);
        return reg == null ? null : reg.channel();
    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        Registration<?> reg = outgoing(message, MessageDirection.CLIENTBOUND);
        byte[] bytes = reg.encode(message);
        player.connection.send(l -> l.handleCustomPayload(reg.channel(), bytes));
    }

    public static void sendToServer(Object message) {
        Registration<?> reg = outgoing(message, MessageDirection.SERVERBOUND);
        byte[] bytes = reg.encode(message);
        Connection.sendToServer(l -> l.handleCustomPayload(reg.channel(), bytes));
    }

    /**
     * A payload arrived (sender = the server player on the server, null on the client): decodes it
     * and runs the handler with this platform's context, then the work it enqueued. False if the
     * channel is not a registered message travelling that way.
     */
    public static boolean receive(ServerPlayer sender, ResourceLocation channel, byte[] data) {
        Registration<?> reg = BY_CHANNEL.get(channel);
        if (reg == null) return false;
        if (reg.direction() != (sender != null ? MessageDirection.SERVERBOUND : MessageDirection.CLIENTBOUND)) return false;
        handle(reg, sender, data);
        return true;
    }

    private static <T> void handle(Registration<T> reg, ServerPlayer sender, byte[] data) {
        T message = reg.decoder().apply(new FriendlyByteBuf(Unpooled.wrappedBuffer(data)));
        List<Runnable> work = new ArrayList<>();
        Object context = Library.messageContext.apply(sender, work::add);
        reg.handler().accept(message, () -> context);
        for (int i = 0; i < work.size(); i++) work.get(i).run();
    }

    private static Registration<?> outgoing(Object message, MessageDirection direction) {
        Registration<?> reg = BY_TYPE.get(message.getClass());
        if (reg == null) throw new IllegalStateException("Message not registered: " + message.getClass().getName());
        if (reg.direction() != direction)
            throw new IllegalStateException(message.getClass().getSimpleName() + " is registered " + reg.direction() + " and cannot be sent " + direction);
        return reg;
    }

    private static Method find(Class<?> type, String name, Class<?>... params) {
        try {
            Method m = type.getMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("@PacketSubscriber " + type.getName() + " lacks public static " + name, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <R> R call(Method m, Object... args) {
        try {
            return (R) m.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
