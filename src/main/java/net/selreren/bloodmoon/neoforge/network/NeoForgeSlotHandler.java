/*
 * Registers a serverbound slot message for the cursed GUI and handles it on receipt. The handler
 * takes the sending player from the context and queues the message's own handle call with that
 * player.
 */
package net.selreren.bloodmoon.neoforge.network;

import java.util.function.Supplier;

import net.selreren.api.network.MessageContext;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.selreren.bloodmoon.network.packets.client.CurseBloodedGUISlotMessage;
import net.minecraft.world.entity.player.Player;

public class NeoForgeSlotHandler {
    public static void register() {
        ModMessages.register(
                CurseBloodedGUISlotMessage.class,
                CurseBloodedGUISlotMessage::encode,
                CurseBloodedGUISlotMessage::new,
                NeoForgeSlotHandler::handle,
                MessageDirection.SERVERBOUND,
                "bloodmoon"
        );
    }

    // Static handler for message reception
    public static void handle(CurseBloodedGUISlotMessage msg, Supplier<?> ctxSupplier) {
        // The supplier is untyped, so a context that is not a MessageContext is ignored without
        // error, as is a message with no sending player.
        if (ctxSupplier.get() instanceof MessageContext context) {
            Player sender = context.player();
            if (sender == null) return;

            // The sender is captured now, so the queued work acts on the player resolved when the
            // message arrived.
            context.enqueueWork(() -> msg.handle(sender));
        }
    }
}
