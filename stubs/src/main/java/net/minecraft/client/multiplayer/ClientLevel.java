// Stand-in for Minecraft's client (the game cannot be had here): the client's copy of a level. It reads blocks from the integrated server's chunk storage, keeps its own clock from the server's time packets, holds the local player, and plays its sounds and particles locally.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final Minecraft minecraft;
    private final ServerLevel serverLevel;
    private final List<LocalPlayer> players = new ArrayList<>();
    private long gameTime, dayTime;

    public ClientLevel(Minecraft minecraft, ServerLevel serverLevel) {
        super(serverLevel.dimension(), true);
        this.minecraft = minecraft;
        this.serverLevel = serverLevel;
        gameTime = serverLevel.getGameTime();
        dayTime = serverLevel.getDayTime();
        updateSkyBrightness();
    }

    /** The integrated server's storage is what the client shows. */
    @Override public ChunkSource getChunkSource() { return serverLevel.getChunkSource(); }
    @Override public MinecraftServer getServer() { return serverLevel.getServer(); }
    @Override public long getGameTime() { return gameTime; }
    @Override public long getDayTime() { return dayTime; }
    public void setGameTime(long time) { gameTime = time; }
    public void setDayTime(long time) { dayTime = time; }
    @Override public List<LocalPlayer> players() { return players; }

    public void addPlayer(LocalPlayer player) {
        players.add(player);
        entities.add(player);
    }

    /** The client never writes blocks: the server's updates are the only changes. */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return false; }
    @Override public boolean addFreshEntity(Entity entity) { return false; }

    /** The clock follows the server's time packets; a tick updates the sky and ticks the entities. */
    public void tick() {
        updateSkyBrightness();
        for (Entity e : getAllEntities()) if (!e.isRemoved()) e.tick();
    }

    public int getMoonPhase() { return dimensionType().moonPhase(getDayTime()); }
    public float getRainLevel(float partialTick) { return 0.0F; }

    /** The sun's light (0..1) from its angle, as the sky and the fog colour read it. */
    public float sunLight(float partialTick, float offset) { return Mth.clamp((float) Math.cos(getTimeOfDay(partialTick) * Math.PI * 2.0) * 2.0F + offset, 0.0F, 1.0F); }

    /** How bright the sky light is, 0.2 at night to 1 by day. */
    public float getSkyDarken(float partialTick) { return sunLight(partialTick, 0.2F) * 0.8F + 0.2F; }

    /** The biome's sky colour 0x78A7FF, darkened as the sun goes down. */
    public Vec3 getSkyColor(Vec3 pos, float partialTick) {
        float light = sunLight(partialTick, 0.5F);
        return new Vec3(0x78 / 255.0 * light, 0xA7 / 255.0 * light, 0xFF / 255.0 * light);
    }

    /** Only the local player's own sounds play here; others come from the server. */
    @Override public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (except == minecraft.player) playLocalSound(sound, source);
    }

    public void playLocalSound(SoundEvent sound, SoundSource source) { minecraft.getSoundManager().play(new SimpleSoundInstance(sound, source)); }

    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { minecraft.particleEngine.show(particle, x, y, z, dx, dy, dz, 1); }
}
