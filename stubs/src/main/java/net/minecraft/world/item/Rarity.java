// Stand-in for Minecraft (the game cannot be had here): item rarities.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
