/*
 * Client-side handlers that start or stop bloodmoon sounds, restore the current biome's music and
 * ambience, and replay a totem-style animation with sounds and particles around the local player.
 * Each static method fetches the Minecraft instance itself, keeps no state between calls and needs
 * no call order. Several return early when the level or the player field is null.
 */
package net.selreren.bloodmoon.network;

import java.util.Optional;

import net.selreren.bloodmoon.init.BloodmoonModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;


public class ClientPacketHandlers {

    public static void handlePlayBloodmoonMusic() {
        Minecraft mc = Minecraft.m_91087_();
        // Without a loaded level there is nothing to play into, so the request is dropped rather
        // than deferred.
        if (mc.f_91073_ == null) return;

        SoundManager sm = mc.m_91106_();
        // The bloodmoon event is wrapped in a SimpleSoundInstance and handed straight to the
        // SoundManager, not to the MusicManager used for biome music.
        sm.m_120367_(SimpleSoundInstance.m_119759_(BloodmoonModSounds.BLOODMOON_AMBIENT.get()));
    }

    public static void handleStopBloodmoonMusic() {
        Minecraft mc = Minecraft.m_91087_();
        SoundManager sm = mc.m_91106_();

        // Stop the Bloodmoon ambient sound
        sm.m_120386_(BloodmoonModSounds.BLOODMOON_AMBIENT.get().m_11660_(), SoundSource.AMBIENT);
    }


    public static void handleStopMusic() {
        Minecraft mc = Minecraft.m_91087_();
        // A null sound name with the MUSIC source aims the stop at the whole music category rather
        // than at one event, unlike the single-event stop above.
        mc.m_91106_().m_120386_(null, SoundSource.MUSIC);
    }

    public static void handlePlayDayMusic() {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (mc.f_91073_ == null || player == null) return;

        // The biome is looked up at the player's current block position, so the restored music
        // matches wherever the player stands when this runs.
        Biome biome = mc.f_91073_.m_204166_(player.m_20183_()).m_203334_();

        MusicManager musicManager = mc.m_91397_();
        SoundManager soundManager = mc.m_91106_();

        // Play biome music
        Optional<Music> musicOpt = biome.m_47566_();
        // A biome without music yields an empty Optional, and then nothing new is started.
        musicOpt.ifPresent(musicManager::m_120184_);

        // Play biome ambient sound
        Optional<Holder<SoundEvent>> ambientOpt = biome.m_47563_();
        // The ambient holder is unwrapped to its SoundEvent before wrapping, and it goes through
        // the SoundManager because ambience is not handled by the MusicManager.
        ambientOpt.ifPresent(holder -> soundManager.m_120367_(SimpleSoundInstance.m_119759_(holder.m_203334_())));
    }

    public static void handleTotemEffect() {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null)
            return;

        // Render the item in the main hand as the activated totem
        ItemStack totem = player.m_21205_();

        // Display totem animation
        mc.f_91063_.m_109113_(totem);

        // Sounds
        player.m_5496_(SoundEvents.f_12513_, 1.0F, 1.0F);
        player.m_5496_(SoundEvents.f_11868_, 1.0F, 1.0F);

        // Particles
        for (int i = 0; i < 16; i++) {
            // Sixteen particles; x and z are offset by the drawn value minus 0.5 and y by twice
            // the drawn value, each with velocity (0, 0.1, 0).
            player.m_9236_().m_7106_(
                    ParticleTypes.f_123767_,
                    player.m_20185_() + (player.m_9236_().f_46441_.m_188500_() - 0.5),
                    player.m_20186_() + player.m_9236_().f_46441_.m_188500_() * 2.0,
                    player.m_20189_() + (player.m_9236_().f_46441_.m_188500_() - 0.5),
                    0, 0.1, 0
            );
        }
    }}
