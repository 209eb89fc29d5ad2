// Stand-in for Minecraft (the game cannot be had here): the light engine; light is computed on read here, so a recheck only counts.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

public class LevelLightEngine {
    public int checks;

    public void checkBlock(BlockPos pos) { checks++; }
}
