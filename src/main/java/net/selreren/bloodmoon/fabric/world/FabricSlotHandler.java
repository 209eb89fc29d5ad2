/*
 * Registers CurseBloodedGUISlotMessage as a serverbound message, with its encode method, its
 * constructor and the handle method below serving as encoder, decoder and handler.
 */
package net.selreren.bloodmoon.fabric.world;

import java.util.function.Supplier;

import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.selreren.bloodmoon.network.packets.client.CurseBloodedGUISlotMessage;
import net.minecraft.class_3222;

public class FabricSlotHandler {
    public static void register() {
        ModMessages.register(CurseBloodedGUISlotMessage.class,
                CurseBloodedGUISlotMessage::encode,
                CurseBloodedGUISlotMessage::new,
                FabricSlotHandler::handle,
                MessageDirection.SERVERBOUND);
    }

    public static void handle(CurseBloodedGUISlotMessage msg, Supplier<?> ctxSupplier) {
        // The message runs only when the context supplier yields a class_3222; any other value
        // drops it without effect.
        if (ctxSupplier.get() instanceof class_3222 player) {
            msg.handle(player);
        }
    }
}
