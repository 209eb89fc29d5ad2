// Stand-in for Minecraft's client (the game cannot be had here): a plain sound instance, with the factories for music, ambience and positioned sounds.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance implements SoundInstance {
    private final ResourceLocation location;
    private final SoundSource source;
    private final float volume;
    private final float pitch;
    private final double x, y, z;
    private final boolean relative;

    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, boolean relative, double x, double y, double z) {
        this.location = location;
        this.source = source;
        this.volume = volume;
        this.pitch = pitch;
        this.relative = relative;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A sound heard at a place in the world. */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
        this(sound.getLocation(), source, volume, pitch, false, x, y, z);
    }

    /** Music: not placed in the world, heard the same everywhere. */
    public static SimpleSoundInstance forMusic(SoundEvent sound) { return new SimpleSoundInstance(sound.getLocation(), SoundSource.MUSIC, 1.0F, 1.0F, true, 0, 0, 0); }

    /** An ambience sound played around the listener. */
    public static SimpleSoundInstance forAmbientAddition(SoundEvent sound) { return new SimpleSoundInstance(sound.getLocation(), SoundSource.AMBIENT, 1.0F, 1.0F, true, 0, 0, 0); }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.getLocation(), SoundSource.MASTER, 0.25F, pitch, true, 0, 0, 0); }

    @Override public ResourceLocation getLocation() { return location; }
    @Override public SoundSource getSource() { return source; }
    @Override public float getVolume() { return volume; }
    @Override public float getPitch() { return pitch; }
    @Override public double getX() { return x; }
    @Override public double getY() { return y; }
    @Override public double getZ() { return z; }
    @Override public boolean isRelative() { return relative; }
    @Override public String toString() { return location + " (" + source.getName() + ")"; }
}
