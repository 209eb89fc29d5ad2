/*
 * A payload-free clientbound signal. Encoding writes nothing and decoding only allocates an
 * instance. On receipt it calls stopMusic on ClientPlatformRegistry.INSTANCE, whose default
 * implementation is empty until a real handler is set.
 */
package net.selreren.bloodmoon.network.packets.client;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.selreren.bloodmoon.platform.ClientPlatformRegistry;
import net.minecraft.class_2540;

@PacketSubscriber(direction = MessageDirection.CLIENTBOUND)
public class StopMusicS2CPacket {

	public static void encode(StopMusicS2CPacket msg, class_2540 buf) {}

	public static StopMusicS2CPacket decode(class_2540 buf) {
		return new StopMusicS2CPacket();
	}

	public static void handle(StopMusicS2CPacket msg, Supplier<?> context) {
		ClientPlatformRegistry.INSTANCE.stopMusic();
	}
}
