// Stand-in for Forge (not on Maven): opens a menu on the server and sends the client the opening data the writer puts in the buffer.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> writer) { player.openMenu(provider, writer); }
}
