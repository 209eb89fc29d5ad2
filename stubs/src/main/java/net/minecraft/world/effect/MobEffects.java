// Stand-in for Minecraft (the game cannot be had here): the vanilla status effects this stand-in knows.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance");
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost");
    public static final Holder<MobEffect> CONFUSION = register("nausea");

    private static Holder<MobEffect> register(String id) {
        // Carries only its id string; Minecraft's MobEffect also has a category, colour and
        // attribute modifiers.
        MobEffect effect = Registry.register(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), new MobEffect("minecraft:" + id));
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
    }

    public static void bootStrap() {}
}
