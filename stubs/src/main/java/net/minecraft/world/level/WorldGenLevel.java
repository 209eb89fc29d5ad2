// Stand-in for Minecraft (the game cannot be had here): a level that structures are placed into.
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
