// Stand-in for Minecraft (the game cannot be had here): a chunk's blocks over a flat generator (stone below y 63, grass at 63, air above) and its block entities.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LevelChunk extends ChunkAccess {
    public static final int GROUND_Y = 63;
    private final Map<BlockPos, BlockState> changed = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private int topChanged = GROUND_Y;

    public LevelChunk(ChunkPos pos) { super(pos); }

    public static BlockState generated(int y) {
        if (y < -63) return Blocks.BEDROCK.defaultBlockState();
        if (y < GROUND_Y - 3) return Blocks.STONE.defaultBlockState();
        if (y < GROUND_Y) return Blocks.DIRT.defaultBlockState();
        if (y == GROUND_Y) return Blocks.GRASS_BLOCK.defaultBlockState();
        return Blocks.AIR.defaultBlockState();
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = changed.get(pos);
        return state != null ? state : generated(pos.getY());
    }

    /**
     * Unlike the game's, returns nothing and updates no heightmap or lighting.
     */
    public void setBlockState(BlockPos pos, BlockState state) {
        changed.put(pos, state);
        topChanged = Math.max(topChanged, pos.getY());
    }

    public Map<BlockPos, BlockState> getChangedBlocks() { return changed; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }

    @SuppressWarnings("unchecked")
    public void addBlockEntity(BlockEntity entity, BlockEntityTicker<?> ticker) {
        blockEntities.put(entity.getBlockPos(), entity);
        if (ticker != null) tickers.put(entity.getBlockPos(), (BlockEntityTicker<BlockEntity>) ticker);
    }

    /**
     * The entity is not marked removed here, while the game calls setRemoved on it.
     */
    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
        tickers.remove(pos);
    }

    public void tickBlockEntities() {
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> e : new LinkedHashMap<>(tickers).entrySet()) {
            BlockEntity entity = blockEntities.get(e.getKey());
            if (entity != null && !entity.isRemoved()) e.getValue().tick(entity.getLevel(), e.getKey(), entity.getBlockState(), entity);
        }
    }

    /** The y above the highest block of the heightmap's kind in the column. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        // Scans blocks instead of reading stored heightmaps; the worldgen kinds see only the
        // generated column.
        int top = type == Heightmap.Types.WORLD_SURFACE_WG || type == Heightmap.Types.OCEAN_FLOOR_WG ? GROUND_Y : topChanged;
        for (int y = top; y >= -64; y--) {
            BlockState state = type == Heightmap.Types.WORLD_SURFACE_WG || type == Heightmap.Types.OCEAN_FLOOR_WG ? generated(y) : getBlockState(new BlockPos(x, y, z));
            if (type.isOpaque(state)) return y + 1;
        }
        return -64;
    }

    /** The y above the highest block that stops sky light in the column. */
    public int getSkyBlockingHeight(int x, int z) {
        for (int y = topChanged; y >= -64; y--) {
            if (getBlockState(new BlockPos(x, y, z)).canOcclude()) return y + 1;
        }
        return -64;
    }
}
