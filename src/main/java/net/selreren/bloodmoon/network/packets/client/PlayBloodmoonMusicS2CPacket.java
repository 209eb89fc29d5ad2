/*
 * An empty clientbound message: encode writes nothing and decode ignores the buffer, so the
 * packet's arrival is the whole signal. handle forwards to
 * ClientPlatformRegistry.INSTANCE.playBloodmoonMusic(), so the effect depends on the handler
 * installed there.
 */
package net.selreren.bloodmoon.network.packets.client;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.selreren.bloodmoon.platform.ClientPlatformRegistry;
import net.minecraft.class_2540;

@PacketSubscriber(direction = MessageDirection.CLIENTBOUND)
public class PlayBloodmoonMusicS2CPacket {

	public static void encode(PlayBloodmoonMusicS2CPacket msg, class_2540 buf) {}

	public static PlayBloodmoonMusicS2CPacket decode(class_2540 buf) {
		return new PlayBloodmoonMusicS2CPacket();
	}

	public static void handle(PlayBloodmoonMusicS2CPacket msg, Supplier<?> context) {
		ClientPlatformRegistry.INSTANCE.playBloodmoonMusic();
	}
}
