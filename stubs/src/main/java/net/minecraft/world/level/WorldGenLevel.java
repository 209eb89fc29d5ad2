// Stand-in for Minecraft (the game cannot be had here): a level that structures are placed into, and the server level behind it.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel extends LevelAccessor {
    ServerLevel getLevel();
}
