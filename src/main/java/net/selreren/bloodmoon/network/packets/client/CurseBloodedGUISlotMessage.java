package net.selreren.bloodmoon.network.packets.client;

import net.selreren.bloodmoon.procedures.miscellanous.GUItranferrerProcedure;
import net.minecraft.class_1657;
import net.minecraft.class_2540;

/**
 * Sent by the cursed block screen when one of its slots is clicked: the slot, the block position,
 * the kind of change (0 for a click) and a spare value. Each loader registers it serverbound.
 */
public class CurseBloodedGUISlotMessage {
	private final int slotID, x, y, z, changeType, meta;

	public CurseBloodedGUISlotMessage(int slotID, int x, int y, int z, int changeType, int meta) {
		this.slotID = slotID;
		this.x = x;
		this.y = y;
		this.z = z;
		this.changeType = changeType;
		this.meta = meta;
	}

	public CurseBloodedGUISlotMessage(class_2540 buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void encode(CurseBloodedGUISlotMessage message, class_2540 buffer) {
		buffer.writeInt(message.slotID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		buffer.writeInt(message.changeType);
		buffer.writeInt(message.meta);
	}

	/**
	 * Runs on the server only: a click on slot 0 tries to turn the cursed blood into a totem.
	 */
	public void handle(class_1657 player) {
		if (player.method_37908().method_8608()) return;
		if (slotID == 0 && changeType == 0) {
			GUItranferrerProcedure.execute(player);
		}
	}
}
