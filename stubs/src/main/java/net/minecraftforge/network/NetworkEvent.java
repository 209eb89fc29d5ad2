// Stand-in for Forge (not on Maven): network events; Context is what a message handler receives (built by the library stand-in through standin.Library.messageContext).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** sender: the sending player of a serverbound message, null for a clientbound one. */
        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
    }
}
