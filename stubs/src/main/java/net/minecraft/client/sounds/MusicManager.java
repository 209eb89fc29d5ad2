// Stand-in for Minecraft's client (the game cannot be had here): picks the music for the situation and starts it after a pause once nothing is playing.
package net.minecraft.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.sounds.Music;
import net.minecraft.util.*;

public class MusicManager {
    private final RandomSource random = RandomSource.create();
    private final Minecraft minecraft;
    private SoundInstance currentMusic;
    /** Ticks until the next piece; the first one comes 100 ticks after the client starts. */
    private int nextSongDelay = 100;

    public MusicManager(Minecraft minecraft) { this.minecraft = minecraft; }

    public void tick() {
        if (currentMusic != null && !minecraft.getSoundManager().isActive(currentMusic)) {
            // Stopped (or never let through): forget it and wait the situation's pause before the next piece.
            currentMusic = null;
            Music next = minecraft.getSituationalMusic();
            nextSongDelay = Mth.nextInt(random, next.getMinDelay(), next.getMaxDelay());
        }
        if (currentMusic == null && --nextSongDelay <= 0) startPlaying(minecraft.getSituationalMusic());
    }

    public void startPlaying(Music music) {
        currentMusic = SimpleSoundInstance.forMusic(music.getEvent().value());
        this.minecraft.getSoundManager().play(currentMusic);
        nextSongDelay = Integer.MAX_VALUE;
    }
}
