// Stand-in for Minecraft (the game cannot be had here): an active status effect.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    /**
     * Only counts down; Minecraft's also applies the effect and keeps infinite durations.
     */
    public boolean tick() { return --duration > 0; }
    @Override public String toString() { return effect.value() + " x" + (amplifier + 1) + " " + duration + "t"; }
}
