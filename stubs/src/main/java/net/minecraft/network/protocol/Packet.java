// Stand-in for Minecraft (the game cannot be had here): a packet, handled by the listener of the side that receives it.
package net.minecraft.network.protocol;

@FunctionalInterface
public interface Packet<T> {
    void handle(T listener);
}
