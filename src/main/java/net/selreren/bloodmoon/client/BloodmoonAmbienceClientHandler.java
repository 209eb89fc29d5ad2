/*
 * On each client tick in the overworld, stops the creative music track once the player's f_35937_
 * flag clears after being set, and during a bloodmoon plays a sound to the local player whenever
 * blazeDelay runs out and isOutside passes. Both static fields carry state from one tick to the
 * next.
 */
package net.selreren.bloodmoon.client;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BloodmoonAmbienceClientHandler {

	private static int blazeDelay = 0;
	private static boolean wasCreative = false;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Client ticks fire in two phases, so keeping only END runs this once per tick.
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null || mc.m_91104_())
			return;

		LocalPlayer player = mc.f_91074_;
		ClientLevel level = mc.f_91073_;
		if (!level.m_46472_().m_135782_().toString().equals("minecraft:overworld")) return;
		boolean bloodmoonActive = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;

		// Coupe la musique créative quand le joueur quitte le mode créatif
		if (wasCreative && !player.m_150110_().f_35937_) {
			mc.m_91106_().m_120386_(new ResourceLocation("minecraft", "music.creative"), SoundSource.MUSIC);
			wasCreative = false;
		}

		// Mémorise si le joueur est en créatif
		if (player.m_150110_().f_35937_) wasCreative = true;

		// Blaze blindé : actif uniquement si bloodmoon et en overworld
		if (bloodmoonActive && blazeDelay <= 0) {
			if (isOutside(player, level)) {
				// Pitch grows with nightProgress: at 0.5 it is 0.8 + 0.4 × 0.5 = 1.0.
				float pitch = 0.8f + 0.4f * (float) ObliviousVariables.getMapVars(level, MapVariables.class).nightProgress;
				player.m_5496_(SoundEvents.f_11701_, 0.6f, pitch);
			}
			// The wait resets even when isOutside failed, so a player indoors waits a full 2000
			// ticks before the next try.
			blazeDelay = 2000;
		} else {
			// Outside a bloodmoon this keeps falling below zero, so the first tick of a bloodmoon
			// plays at once.
			blazeDelay--;
		}
	}

	/**
	 * Any failed check returns false: a player below Y 60 or with sky light of 2 or less is never
	 * outside, and the block above the feet then passes when m_60795_ is true or m_60815_ is
	 * false.
	 */
	private static boolean isOutside(Player player, ClientLevel level) {
		BlockPos pos = player.m_20183_();

		if (pos.m_123342_() < 60) return false;
		if (!level.m_45527_(pos)) return false;

		int skyLight = level.m_45517_(LightLayer.SKY, pos);
		if (skyLight <= 2) return false;

		BlockState state = level.m_8055_(pos.m_7494_());
		return state.m_60795_() || !state.m_60815_();
	}

}
