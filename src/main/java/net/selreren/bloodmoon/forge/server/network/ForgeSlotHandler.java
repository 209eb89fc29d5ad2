/*
 * Registers CurseBloodedGUISlotMessage as a serverbound message, using encode to write it and its
 * constructor to read it back. Incoming messages are passed to msg.handle with the sending player.
 * The context supplier is loosely typed, so anything other than a Forge NetworkEvent context is
 * dropped, and so is a message with no sender.
 */
package net.selreren.bloodmoon.forge.server.network;

import java.util.function.Supplier;

import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;
import net.selreren.bloodmoon.network.packets.client.CurseBloodedGUISlotMessage;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class ForgeSlotHandler {

    public static void register() {
        ModMessages.register(
                CurseBloodedGUISlotMessage.class,
                CurseBloodedGUISlotMessage::encode,
                CurseBloodedGUISlotMessage::new,
                ForgeSlotHandler::handle,
                MessageDirection.SERVERBOUND
        );
    }

    public static void handle(CurseBloodedGUISlotMessage msg, Supplier<?> ctxSupplier) {
        if (ctxSupplier.get() instanceof NetworkEvent.Context context) {
            Player sender = context.getSender();
            if (sender != null) {
                msg.handle(sender);
            }
        }
    }
}
