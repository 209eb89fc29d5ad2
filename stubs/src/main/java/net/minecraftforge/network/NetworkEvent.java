// Stand-in for Forge (not on Maven): network events; Context is what a message handler receives (built by the library stand-in through standin.Library.messageContext).
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;
        private final Consumer<Runnable> mainThread;
        private boolean packetHandled;

        /** sender: the sending player of a serverbound message, null for a clientbound one; mainThread runs a task on the receiving side's main thread. */
        public Context(ServerPlayer sender, Consumer<Runnable> mainThread) {
            this.sender = sender;
            this.mainThread = mainThread;
        }

        public ServerPlayer getSender() { return sender; }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            CompletableFuture<Void> done = new CompletableFuture<>();
            mainThread.accept(() -> {
                work.run();
                done.complete(null);
            });
            return done;
        }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
