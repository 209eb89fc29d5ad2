/*
 * Installs a ClientPlatformHandler into ClientPlatformRegistry. Each of its methods forwards to
 * the matching ClientPacketHandlers call, covering bloodmoon music start and stop, day music,
 * stopping music and the totem effect. Calls made through the registry reach these handlers only
 * after register has run.
 */
package net.selreren.bloodmoon.forge.platform;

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
