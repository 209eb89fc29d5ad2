// Stand-in for Minecraft (the game cannot be had here): read and write access to a level.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    boolean addFreshEntity(Entity entity);
    long getDayTime();
    RandomSource getRandom();
    MinecraftServer getServer();
    Difficulty getDifficulty();
    ChunkSource getChunkSource();
    WorldBorder getWorldBorder();
    List<? extends Player> players();
    <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box);
    void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
    Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers);
}
