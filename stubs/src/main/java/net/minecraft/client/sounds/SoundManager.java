// Stand-in for Minecraft's client (no speaker here): plays sounds by printing them ([sound] or, for music, [music]) and keeps the playing ones until stopped.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import standin.Output;

public class SoundManager {
    private final List<SoundInstance> active = new ArrayList<>();

    private static String tag(SoundSource source) { return source == SoundSource.MUSIC ? "music" : "sound"; }

    public void play(SoundInstance sound) {
        active.add(sound);
        Output.line(tag(sound.getSource()), String.valueOf(sound.getLocation()));
    }

    public boolean isActive(SoundInstance sound) { return active.contains(sound); }

    /** Stops the playing sounds with this id (any if null) in this category (any if null). */
    public void stop(ResourceLocation id, SoundSource source) {
        active.removeIf(s -> (id == null || id.equals(s.getLocation())) && (source == null || source == s.getSource()));
        Output.line(tag(source), "stop " + (id == null ? "*" : id) + " " + (source == null ? "*" : source.getName()));
    }
}
