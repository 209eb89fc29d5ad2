// Stand-in for Minecraft's client (the game cannot be had here): a plain sound instance, with the factories for music and ambience.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source) {
        location = sound.getLocation();
        this.source = source;
    }

    public static SimpleSoundInstance forMusic(SoundEvent sound) { return new SimpleSoundInstance(sound, SoundSource.MUSIC); }
    public static SimpleSoundInstance forAmbientAddition(SoundEvent sound) { return new SimpleSoundInstance(sound, SoundSource.AMBIENT); }
    @Override public ResourceLocation getLocation() { return location; }
    @Override public SoundSource getSource() { return source; }
}
