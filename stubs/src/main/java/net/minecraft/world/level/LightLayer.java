// Stand-in for Minecraft (the game cannot be had here): the two light layers.
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
