/*
 * Installs this side's client platform handler in ClientPlatformRegistry. The handler is an
 * anonymous implementation whose five methods each forward straight to the matching static method
 * in ClientPacketHandlers, covering bloodmoon music, day music, stopping music and the totem
 * effect. Nothing reaches these handlers through the registry until register has been called.
 */
package net.selreren.bloodmoon.neoforge.platform;

import net.selreren.bloodmoon.network.packets.client.ClientPacketHandlers;
import net.selreren.bloodmoon.platform.ClientPlatformHandler;
import net.selreren.bloodmoon.platform.ClientPlatformRegistry;

public class ClientPlatformHandlerImpl {
    public static void register() {
        ClientPlatformRegistry.set(new ClientPlatformHandler() {
            @Override
            public void playBloodmoonMusic() {
                ClientPacketHandlers.handlePlayBloodmoonMusic();
            }

            @Override
            public void stopBloodmoonMusic() {
                ClientPacketHandlers.handleStopBloodmoonMusic();
            }

            @Override
            public void playDayMusic() {
                ClientPacketHandlers.handlePlayDayMusic();
            }

            @Override
            public void stopMusic() {
                ClientPacketHandlers.handleStopMusic();
            }

            @Override
            public void playTotemEffect() {
                ClientPacketHandlers.handleTotemEffect();
            }
        });
    }
}
