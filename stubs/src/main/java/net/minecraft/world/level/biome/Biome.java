// Stand-in for Minecraft (the game cannot be had here): a biome: the flat world is all plains.
package net.minecraft.world.level.biome;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class Biome {
    public static final Biome PLAINS = new Biome(new Music(SoundEvents.MUSIC_OVERWORLD_MEADOW, 12000, 24000, false), null);
    private final Music music;
    private final Holder<SoundEvent> ambientLoop;

    public Biome(Music music, Holder<SoundEvent> ambientLoop) {
        this.music = music;
        this.ambientLoop = ambientLoop;
    }

    public Optional<Music> getBackgroundMusic() { return Optional.ofNullable(music); }
    public Optional<Holder<SoundEvent>> getAmbientLoop() { return Optional.ofNullable(ambientLoop); }
}
