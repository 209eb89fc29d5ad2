// Stand-in for Minecraft's client (the game cannot be had here): the player at the keyboard: mirrors its server player, shows messages, plays its own sounds, closes its screens.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import standin.Output;

/**
 * Copies its position, rotation and sleep from a server player when built and on every tick,
 * unlike the game's local player, which moves itself.
 */
public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    private final Minecraft minecraft;
    public final ClientPacketListener connection;
    private final ServerPlayer mirrored;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, ClientPacketListener connection, ServerPlayer mirrored) {
        super(level);
        this.minecraft = minecraft;
        this.connection = connection;
        this.mirrored = mirrored;
        syncFromServer();
        setGameMode(mirrored.gameMode());
        getInventory().selected = mirrored.getInventory().selected;
        for (int i = 0; i < getInventory().getContainerSize(); i++) getInventory().setItem(i, mirrored.getInventory().getItem(i).copy());
    }

    /** The integrated server moves the player; the client follows it. */
    private void syncFromServer() {
        setPos(mirrored.getX(), mirrored.getY(), mirrored.getZ());
        setYRot(mirrored.getYRot());
        setXRot(mirrored.getXRot());
        if (mirrored.getSleepingPos().isPresent()) startSleeping(mirrored.getSleepingPos().get());
        else stopSleeping();
    }

    @Override
    public void tick() {
        syncFromServer();
        super.tick();
    }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) { Output.line(actionBar ? "actionbar" : "chat", message.getString()); }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) { ((ClientLevel) level).playLocalSound(sound, getSoundSource()); }

    @Override
    public void closeContainer() {
        int id = containerMenu.containerId;
        connection.send(l -> l.handleContainerClose(id));
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        containerMenu.removed(this);
        super.closeContainer();
        minecraft.setScreen(null);
    }
}
