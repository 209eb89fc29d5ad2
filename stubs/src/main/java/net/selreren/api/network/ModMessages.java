// Stand-in for the mod's companion library (not available here): message registry: encodes a message through its encoder into a custom payload for the other side, which decodes it and calls the handler with the platform's context.
package net.selreren.api.network;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.ObliviousApi;
import standin.Library;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ModMessages {
    private record Registration(Class<?> type, ResourceLocation channel, MessageDirection direction, BiConsumer encoder, Function decoder, BiConsumer handler) {
        byte[] encode(Object message) {
            ByteBuf raw = Unpooled.buffer();
            encoder.accept(message, new FriendlyByteBuf(raw));
            byte[] bytes = new byte[raw.readableBytes()];
            raw.readBytes(bytes);
            return bytes;
        }
    }

    private static final Map<ResourceLocation, Registration> BY_CHANNEL = new ConcurrentHashMap<>();

    /** Channel: {@code <mod id or namespace>:<lowercased simple class name>}; a new registration of a class or channel replaces the old. */
    public static <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<?>> handler, MessageDirection direction) {
        register(type, encoder, decoder, handler, direction, ObliviousApi.modIdOf(type));
    }

    public static <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<?>> handler, MessageDirection direction, String namespace) {
        ResourceLocation channel = ResourceLocation.fromNamespaceAndPath(namespace, type.getSimpleName().toLowerCase(Locale.ROOT));
        BY_CHANNEL.values().removeIf(r -> r.type() == type);
        BY_CHANNEL.put(channel, new Registration(type, channel, direction, encoder, decoder, handler));
    }

    public static void registerAnnotated(Class<?> type, MessageDirection direction) throws NoSuchMethodException {
        Method encode = type.getMethod("encode", type, FriendlyByteBuf.class), decode = type.getMethod("decode", FriendlyByteBuf.class),
                handle = type.getMethod("handle", type, Supplier.class);
        register((Class) type, (msg, buf) -> EventDispatcher.call(encode, msg, buf), buf -> EventDispatcher.call(decode, buf),
                (msg, ctx) -> EventDispatcher.call(handle, msg, ctx), direction);
    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        Registration reg = outgoing(message, MessageDirection.CLIENTBOUND);
        byte[] bytes = reg.encode(message);
        player.connection.send(l -> l.handleCustomPayload(reg.channel(), bytes));
    }

    public static void sendToServer(Object message) {
        Registration reg = outgoing(message, MessageDirection.SERVERBOUND);
        byte[] bytes = reg.encode(message);
        Connection.sendToServer(l -> l.handleCustomPayload(reg.channel(), bytes));
    }

    /** A payload arrived (sender null on the client): runs the handler with the platform's context, then the work it enqueued. */
    public static boolean receive(ServerPlayer sender, ResourceLocation channel, byte[] data) {
        Registration reg = BY_CHANNEL.get(channel);
        if (reg == null || reg.direction() != (sender != null ? MessageDirection.SERVERBOUND : MessageDirection.CLIENTBOUND)) return false;
        Object message = reg.decoder().apply(new FriendlyByteBuf(Unpooled.wrappedBuffer(data)));
        List<Runnable> work = new ArrayList<>();
        Object context = Library.messageContext.apply(sender, work::add);
        reg.handler().accept(message, (Supplier<?>) () -> context);
        for (int i = 0; i < work.size(); i++) work.get(i).run();
        return true;
    }

    private static Registration outgoing(Object message, MessageDirection direction) {
        Registration reg = BY_CHANNEL.values().stream().filter(r -> r.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalStateException("Message not registered: " + message.getClass().getName()));
        if (reg.direction() != direction) throw new IllegalStateException(message.getClass().getSimpleName() + " cannot be sent " + direction);
        return reg;
    }
}
