// Stand-in for Minecraft's client (the game cannot be had here): the client's end of the connection: what each packet from the server does on screen and speaker, and the way packets go back.
package net.minecraft.client.multiplayer;

import java.util.*;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import standin.*;

/**
 * Takes the server's messages as already decoded arguments and turns them into printed lines,
 * sounds, particles and screens; showSlots remembers what it last printed for each slot, so later
 * calls print only what changed.
 */
public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    // What the player was last shown of each slot (of the own inventory, of the open container menu) and of the cursor.
    private final Map<Integer, String> inventorySlots = new HashMap<>(), containerSlots = new HashMap<>();
    private boolean inventoryShown;
    private AbstractContainerMenu containerShown;
    private String shownCursor = "empty";

    public ClientPacketListener(Minecraft minecraft) { this.minecraft = minecraft; }

    public void send(Packet<ServerGamePacketListener> packet) { Connection.sendToServer(packet); }

    private static String text(ItemStack stack) { return stack.isEmpty() ? "empty" : stack.toString(); }

    /** Prints the menu's slots: all non-empty ones (a new screen) or those whose text changed since last shown. */
    public void showSlots(AbstractContainerMenu menu, boolean all) {
        boolean own = menu == minecraft.player.inventoryMenu, known = own ? inventoryShown : menu == containerShown;
        if (own) inventoryShown = true;
        else if (!known) {
            containerShown = menu;
            containerSlots.clear();
        }
        Map<Integer, String> shown = own ? inventorySlots : containerSlots;
        for (int i = 0; i < menu.slots.size(); i++) {
            String now = text(menu.slots.get(i).getItem()), before = shown.put(i, now);
            if (all ? !now.equals("empty") : known && !now.equals(before == null ? "empty" : before)) Output.line("slot", i + ": " + now);
        }
        String cursor = text(menu.getCarried());
        if (!cursor.equals(shownCursor) && (all || known)) Output.line("cursor", cursor);
        shownCursor = cursor;
    }

    @Override public void handleSystemChat(Component message, boolean overlay) { Output.line(overlay ? "actionbar" : "chat", message.getString()); }
    @Override public void handleAdvancementMade(ResourceLocation id) { Output.line("advancement", id.toString()); }
    @Override public void handleBlockUpdate(BlockPos pos, BlockState state) { Output.line("block", pos.getX() + " " + pos.getY() + " " + pos.getZ() + " " + state); }
    @Override public void handleContainerClose(int containerId) { minecraft.player.clientSideCloseContainer(); }
    @Override public void handleGameMode(GameType mode) { minecraft.player.setGameMode(mode); }
    @Override public void handleDisplay(String tag, String text) { Output.line(tag, text); }

    /**
     * The position, volume and pitch are ignored here, unlike the game, which plays the sound
     * where the packet puts it, with that volume and pitch.
     */
    @Override public void handleSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
        minecraft.getSoundManager().play(new SimpleSoundInstance(sound, source));
    }

    @Override public void handleParticles(ParticleOptions particle, double x, double y, double z, int count) {
        minecraft.particleEngine.show(particle, x, y, z, 0, 0, 0, count);
    }

    @Override public void handleOpenScreen(int containerId, MenuType<?> type, Component title, byte[] extraData) {
        minecraft.player.containerMenu = type.create(containerId, minecraft.player.getInventory(), new FriendlyByteBuf(Unpooled.wrappedBuffer(extraData)));
        MenuScreens.create(type, minecraft, containerId, title);
    }

    /**
     * The list is written into the player's own inventory whatever the container id, unlike the
     * game, which fills only the menu with that id.
     */
    @Override public void handleContainerContent(int containerId, List<ItemStack> inventory, ItemStack carried) {
        var own = minecraft.player.getInventory();
        for (int i = 0; i < inventory.size() && i < own.getContainerSize(); i++) own.setItem(i, inventory.get(i));
        AbstractContainerMenu menu = minecraft.player.containerMenu;
        if (menu.containerId == containerId) menu.setCarried(carried);
        showSlots(menu, false);
    }

    @Override public void handleCustomPayload(ResourceLocation channel, byte[] data) {
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) if (l.customPayload(null, channel, data)) return;
    }

    @Override public void handleSetTime(long gameTime, long dayTime) {
        minecraft.level.setGameTime(gameTime);
        minecraft.level.setDayTime(dayTime);
        minecraft.level.updateSkyBrightness();
    }
}
