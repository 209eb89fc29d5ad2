// Stand-in for Minecraft (the game cannot be had here): a player's connection on the server side: sends clientbound packets, handles serverbound ones.
package net.minecraft.server.network;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl implements ServerGamePacketListener {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(Packet<ClientGamePacketListener> packet) { Connection.sendToClient(packet); }

    @Override public void handleChatCommand(String command) { player.server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command); }

    @Override
    public void handleCustomPayload(ResourceLocation channel, byte[] data) {
        for (standin.Hooks.Listener l : java.util.List.copyOf(standin.Hooks.LISTENERS)) if (l.customPayload(player, channel, data)) return;
    }

    @Override
    public void handleContainerClick(int containerId, int slot, int button, ClickType type) {
        if (player.containerMenu.containerId != containerId) return;
        player.containerMenu.clicked(slot, button, type, player);
        player.containerMenu.broadcastChanges();
    }

    @Override public void handleContainerClose(int containerId) { player.doCloseContainer(); }
    /**
     * Any slot number is accepted here; the game ignores a slot outside the hotbar.
     */
    @Override public void handleSetCarriedItem(int slot) { player.getInventory().selected = slot; }

    @Override
    public void handleMovePlayer(float yRot, float xRot) {
        // Only the rotations are taken here; the game's move packet also carries position and
        // on-ground state, which the game checks and applies.
        player.setYRot(yRot);
        player.setXRot(xRot);
    }

    @Override
    public void handleUseItem() {
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (stack.isEmpty()) return;
        InteractionResultHolder<ItemStack> result = stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
        player.syncInventory();
    }

    /** The block's own use first, then the held item's use on the top face. */
    @Override
    public void handleUseItemOn(BlockPos pos) {
        BlockState state = player.level().getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false);
        InteractionResult result = state.useWithoutItem(player.level(), player, hit);
        if (!result.consumesAction()) {
            ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
            if (!stack.isEmpty()) stack.getItem().useOn(new UseOnContext(player.level(), player, InteractionHand.MAIN_HAND, pos, Direction.UP));
        }
        player.syncInventory();
    }

    @Override
    public void handlePlayerSleep(BlockPos bed) {
        if (player.level().isDay()) player.displayClientMessage(Component.literal("You can sleep only at night"), true);
        else player.startSleepInBed(bed);
    }
}
