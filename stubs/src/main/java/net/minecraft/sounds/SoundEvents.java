// Stand-in for Minecraft (the game cannot be had here): the vanilla sound events this stand-in knows.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only a few sound events are declared here, while Minecraft's SoundEvents declares hundreds.
 */
public final class SoundEvents {
    public static final SoundEvent BLAZE_AMBIENT = register("entity.blaze.ambient");
    public static final SoundEvent TOTEM_USE = register("item.totem.use");
    public static final SoundEvent EVOKER_PREPARE_SUMMON = register("entity.evoker.prepare_summon");
    public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = register("entity.experience_orb.pickup");
    public static final SoundEvent ITEM_BREAK = register("entity.item.break");
    /**
     * Typed as Holder, where Minecraft types these fields as Holder.Reference.
     */
    public static final Holder<SoundEvent> MUSIC_GAME = holder("music.game");
    public static final Holder<SoundEvent> MUSIC_CREATIVE = holder("music.creative");
    public static final Holder<SoundEvent> MUSIC_OVERWORLD_MEADOW = holder("music.overworld.meadow");
    public static final Holder<SoundEvent> AMBIENT_CAVE = holder("ambient.cave");

    private static SoundEvent register(String id) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, location, SoundEvent.createVariableRangeEvent(location));
    }

    private static Holder<SoundEvent> holder(String id) { return BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register(id)); }

    public static void bootStrap() {}
}
