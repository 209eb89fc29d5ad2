// Stand-in for Minecraft (the game cannot be had here): the decoding half of a codec.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
    T decode(I buf);
}
