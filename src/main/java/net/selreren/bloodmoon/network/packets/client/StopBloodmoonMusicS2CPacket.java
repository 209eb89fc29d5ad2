/*
 * Carries no data in either direction: encode leaves the buffer untouched and decode returns a new
 * instance. Its handle delegates to stopBloodmoonMusic on the registry's current handler, so the
 * packet only triggers that call.
 */
package net.selreren.bloodmoon.network.packets.client;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.selreren.bloodmoon.platform.ClientPlatformRegistry;
import net.minecraft.class_2540;

@PacketSubscriber(direction = MessageDirection.CLIENTBOUND)
public class StopBloodmoonMusicS2CPacket {

	public static void encode(StopBloodmoonMusicS2CPacket msg, class_2540 buf) {}

	public static StopBloodmoonMusicS2CPacket decode(class_2540 buf) {
		return new StopBloodmoonMusicS2CPacket();
	}

	public static void handle(StopBloodmoonMusicS2CPacket msg, Supplier<?> context) {
		ClientPlatformRegistry.INSTANCE.stopBloodmoonMusic();
	}
}
