/*
 * Installs an anonymous ClientPlatformHandler in ClientPlatformRegistry; each of its five methods
 * takes no arguments and forwards straight to the matching static handler in ClientPacketHandlers,
 * adding no logic of its own.
 */
package net.selreren.bloodmoon.fabric.platform;

import net.selreren.bloodmoon.network.packets.client.ClientPacketHandlers;
import net.selreren.bloodmoon.platform.ClientPlatformHandler;
import net.selreren.bloodmoon.platform.ClientPlatformRegistry;

public class ClientPlatformHandlerImpl {
    public static void register() {
        // Until register runs, ClientPlatformRegistry has not been given this handler, so none of
        // the five forwarding methods can be reached through it.
        ClientPlatformRegistry.set(new ClientPlatformHandler() {
            @Override public void playBloodmoonMusic() {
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
