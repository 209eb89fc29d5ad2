/*
 * Client-side bodies for the bloodmoon packets. Each static method fetches the client through
 * class_310.method_1551() and then acts on its sound manager, music manager or player. Bloodmoon
 * ambience is started and stopped by its own sound, general music is stopped by category, and
 * biome music and ambience are replayed for the player's current position. The totem handler
 * combines an item effect, two sounds and particles. None of the methods keeps state, so they can
 * run in any order.
 */
package net.selreren.bloodmoon.network.packets.client;

import java.util.Optional;

import net.selreren.bloodmoon.registry.ModSounds;
import net.minecraft.class_1109;
import net.minecraft.class_1142;
import net.minecraft.class_1144;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5195;
import net.minecraft.class_6880;

public class ClientPacketHandlers {

	/* ================= BLOODMOON ================= */

	public static void handlePlayBloodmoonMusic() {
		class_310 mc = class_310.method_1551();
		// Without a loaded world nothing is played, so a packet arriving then has no effect.
		if (mc.field_1687 == null) return;

		class_1144 sm = mc.method_1483();

		sm.method_4873(class_1109.method_25466(
				ModSounds.BLOODMOON_AMBIENT
		));
	}

	public static void handleStopBloodmoonMusic() {
		class_310 mc = class_310.method_1551();
		class_1144 sm = mc.method_1483();

		// Only the bloodmoon ambient sound's id is targeted within field_15256, unlike
		// handleStopMusic, which passes null for the id.
		sm.method_4875(ModSounds.BLOODMOON_AMBIENT.method_14833(), class_3419.field_15256);
	}

	/* ================= MUSIC STOP / DAY ================= */

	public static void handleStopMusic() {
		class_310 mc = class_310.method_1551();
		// Same call and category as the one-time stop in MusicManagerMixin.
		mc.method_1483().method_4875(null, class_3419.field_15253);
	}

	public static void handlePlayDayMusic() {
		class_310 mc = class_310.method_1551();
		class_1657 player = mc.field_1724;

		// Both the world and the player are needed, because the biome is looked up at the player's
		// block position.
		if (mc.field_1687 == null || player == null) return;

		class_1959 biome = mc.field_1687
				.method_23753(player.method_24515())
				.comp_349();

		class_1142 musicManager = mc.method_1538();
		class_1144 soundManager = mc.method_1483();

		// 🎵 Music
		Optional<class_5195> musicOpt = biome.method_27343();
		// Music and ambient entries are each optional per biome; an absent one is simply skipped.
		musicOpt.ifPresent(musicManager::method_4858);

		// 🎶 Ambient sound
		Optional<class_6880<class_3414>> ambientOpt = biome.method_24935();
		ambientOpt.ifPresent(holder ->
				soundManager.method_4873(class_1109.method_25466(holder.comp_349()))
		);
	}

	/* ================= TOTEM ================= */

	public static void handleTotemEffect() {
		class_310 mc = class_310.method_1551();
		class_1657 player = mc.field_1724;

		if (player == null) return;

		class_1799 totem = player.method_6047();

		// 🔥 Totem effect
		mc.field_1773.method_3189(totem);

		// 🔊 Sons
		player.method_5783(class_3417.field_14931, 1.0F, 1.0F);
		player.method_5783(class_3417.field_15193, 1.0F, 1.0F);

		// ✨ Particles
		for (int i = 0; i < 16; i++) {
			player.method_37908().method_8406(
					class_2398.field_11220,
					player.method_23317() + (player.method_37908().field_9229.method_43058() - 0.5),
					player.method_23318() + player.method_37908().field_9229.method_43058() * 2.0,
					player.method_23321() + (player.method_37908().field_9229.method_43058() - 0.5),
					0.0, 0.1, 0.0
			);
		}
	}
}
