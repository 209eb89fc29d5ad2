// Stand-in for Minecraft (the game cannot be had here): read access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    int getHeight(Heightmap.Types type, int x, int z);
    boolean canSeeSky(BlockPos pos);
    int getBrightness(LightLayer layer, BlockPos pos);
    RegistryAccess registryAccess();

    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
    default boolean canSeeSkyFromBelowWater(BlockPos pos) { return canSeeSky(pos); }
    /**
     * Vanilla reads the biome stored for the position; this stub always gives plains.
     */
    default Holder<Biome> getBiome(BlockPos pos) { return Holder.direct(Biome.PLAINS); }
}
