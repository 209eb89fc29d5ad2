// Stand-in for the mod's companion library (not available here): the context a message handler receives on NeoForge: the sending player (null on the client) and a work queue.
package net.selreren.api.network;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public record MessageContext(Player player, Consumer<Runnable> workQueue) {
    /** Hands the task to the receiving side's main thread (it runs right after the handler). */
    public void enqueueWork(Runnable work) { workQueue.accept(work); }
}
