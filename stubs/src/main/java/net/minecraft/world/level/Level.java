// Stand-in for Minecraft (the game cannot be had here): a level: blocks in chunks, entities, day time, sky.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType = new DimensionType();
    private final WorldBorder worldBorder = new WorldBorder();
    protected final List<Entity> entities = new ArrayList<>();
    private int skyDarken;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    @Override public WorldBorder getWorldBorder() { return worldBorder; }
    @Override public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    @Override public Difficulty getDifficulty() { return getServer().getWorldData().difficulty; }
    @Override public abstract ChunkSource getChunkSource();
    public abstract long getGameTime();

    public LevelChunk getChunkAt(BlockPos pos) { return getChunkSource().getOrCreateChunk(pos.getX() >> 4, pos.getZ() >> 4); }
    @Override public BlockState getBlockState(BlockPos pos) { return getChunkAt(pos).getBlockState(pos); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return getChunkAt(pos).getBlockEntity(pos); }

    /** Flag 1 notifies neighbours, 2 sends the change to clients; both only matter for printing here. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        LevelChunk chunk = getChunkAt(pos);
        BlockState old = chunk.getBlockState(pos);
        if (old == state) return false;
        BlockEntity oldEntity = chunk.getBlockEntity(pos);
        if (oldEntity != null && (old.getBlock() != state.getBlock())) {
            oldEntity.setRemoved();
            chunk.removeBlockEntity(pos);
        }
        chunk.setBlockState(pos.immutable(), state);
        if (state.getBlock() instanceof EntityBlock entityBlock && chunk.getBlockEntity(pos) == null) {
            BlockEntity created = entityBlock.newBlockEntity(pos.immutable(), state);
            if (created != null) {
                created.setLevel(this);
                chunk.addBlockEntity(created, entityBlock.getTicker(this, state, created.getType()));
            }
        } else if (chunk.getBlockEntity(pos) != null) {
            chunk.getBlockEntity(pos).setBlockState(state);
        }
        onBlockChanged(pos.immutable(), old, state);
        // Unless flag 16 says the shapes are known, each neighbour updates its shape (a torch that
        // lost its support becomes air).
        if ((flags & 16) == 0) for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            BlockState neighborState = getBlockState(neighbor);
            BlockState updated = neighborState.getBlock().updateShape(neighborState, direction.getOpposite(), state, this, neighbor, pos);
            // Vanilla limits the recursion of neighbour shape updates and destroys a neighbour
            // turned to air; this stub recurses without limit and only sets the state.
            if (updated != neighborState) setBlock(neighbor, updated, flags);
        }
        return true;
    }

    protected void onBlockChanged(BlockPos pos, BlockState old, BlockState now) {}

    /**
     * Vanilla leaves the fluid's block where one was waterlogged and adds flag 64 when moving;
     * here it is always air and moving is ignored.
     */
    public boolean removeBlock(BlockPos pos, boolean moving) { return setBlock(pos, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3); }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        return getChunkSource().getOrCreateChunk(x >> 4, z >> 4).getHeight(type, x, z);
    }

    @Override
    public boolean canSeeSky(BlockPos pos) {
        return pos.getY() >= getChunkAt(pos).getSkyBlockingHeight(pos.getX(), pos.getZ());
    }

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Vanilla propagates light through neighbours; here sky light is 15 or 0 by sky visibility
        // and block light is the block's own emission.
        if (layer == LightLayer.SKY) return canSeeSky(pos) ? 15 : 0;
        return getBlockState(pos).getLightEmission();
    }

    /** The celestial angle from the dimension type, as vanilla's sky code reads it. */
    public float getTimeOfDay(float partialTick) { return dimensionType.timeOfDay(getDayTime()); }

    public void updateSkyBrightness() {
        // Vanilla also darkens for rain and thunder; here only time of day counts.
        double f = 1.0 - (Math.cos(getTimeOfDay(1.0F) * (Math.PI * 2)) * 2.0 + 0.5);
        skyDarken = (int) (Mth.clamp(f, 0.0, 1.0) * 11.0);
    }

    public int getSkyDarken() { return skyDarken; }
    public boolean isDay() { return skyDarken < 4; }
    public boolean isNight() { return !isDay(); }

    public List<Entity> getAllEntities() { return List.copyOf(entities); }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            // Vanilla tests bounding-box overlap and skips spectators; this stub tests only the
            // entity's position.
            if (type.isInstance(e) && !e.isRemoved() && box.contains(e.getX(), e.getY(), e.getZ())) found.add(type.cast(e));
        }
        return found;
    }

    @Override
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            if (p.isSpectator() || creativePlayers && p.isCreative()) continue;
            double d = p.distanceToSqr(x, y, z);
            if (d < best) { best = d; nearest = p; }
        }
        return nearest;
    }

    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
