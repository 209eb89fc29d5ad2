// Stand-in for Minecraft (the game cannot be had here): the encoding half of a codec.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
    void encode(O buf, T value);
}
