// Stand-in for Minecraft (the game cannot be had here): the chunks of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public abstract class ChunkSource {
    private final LevelLightEngine lightEngine = new LevelLightEngine();

    /** The chunk if it is loaded (or, with load true, after loading it), else null. */
    public abstract ChunkAccess getChunk(int x, int z, boolean load);
    /** Any chunk, generated on first use, loaded or not. */
    public abstract LevelChunk getOrCreateChunk(int x, int z);
    public LevelLightEngine getLightEngine() { return lightEngine; }
}
