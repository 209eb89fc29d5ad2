// Stand-in for Minecraft (the game cannot be had here): what the server does with each serverbound packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.ClickType;

public interface ServerGamePacketListener {
    void handleChatCommand(String command);
    void handleCustomPayload(ResourceLocation channel, byte[] data);
    void handleContainerClick(int containerId, int slot, int button, ClickType type);
    void handleContainerClose(int containerId);
    void handleUseItem();
    void handleUseItemOn(BlockPos pos);
    void handleSetCarriedItem(int slot);
    void handleMovePlayer(float yRot, float xRot);
    void handlePlayerSleep(BlockPos bed);
}
