// Stand-in for Minecraft (the game cannot be had here): the integrated connection: packets wait in a queue for the other side, which runs them in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ServerGamePacketListener;

public final class Connection {
    private static final Queue<Runnable> TO_CLIENT = new ArrayDeque<>();
    private static final Queue<Runnable> TO_SERVER = new ArrayDeque<>();
    private static ClientGamePacketListener client;
    private static ServerGamePacketListener server;

    public static void attach(ClientGamePacketListener clientListener, ServerGamePacketListener serverListener) {
        client = clientListener;
        server = serverListener;
    }

    public static void detach() {
        client = null;
        server = null;
        TO_CLIENT.clear();
        TO_SERVER.clear();
    }

    public static void sendToClient(Packet<ClientGamePacketListener> packet) { if (client != null) TO_CLIENT.add(() -> packet.handle(client)); }
    public static void sendToServer(Packet<ServerGamePacketListener> packet) { if (server != null) TO_SERVER.add(() -> packet.handle(server)); }

    /** Runs waiting packets, server-bound first, until both queues are empty. */
    public static void flush() {
        while (!TO_SERVER.isEmpty() || !TO_CLIENT.isEmpty()) {
            while (!TO_SERVER.isEmpty()) TO_SERVER.poll().run();
            while (!TO_CLIENT.isEmpty()) TO_CLIENT.poll().run();
        }
    }
}
