// Stand-in for Minecraft (the game cannot be had here): a chunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public abstract class ChunkAccess {
    protected final ChunkPos chunkPos;
    private final Map<Structure, StructureStart> structureStarts = new HashMap<>();

    protected ChunkAccess(ChunkPos pos) { this.chunkPos = pos; }
    public ChunkPos getPos() { return chunkPos; }
    /**
     * Returns the writable map; the game's returns an unmodifiable view.
     */
    public Map<Structure, StructureStart> getAllStarts() { return structureStarts; }
}
