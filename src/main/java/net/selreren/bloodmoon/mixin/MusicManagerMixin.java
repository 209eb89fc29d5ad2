/*
 * Intercepts the play call made inside startPlaying so that, while the client world's map
 * variables report a bloodmoon, vanilla music is held back. On the first redirected call after the
 * flag turns on, everything in the field_15253 category is stopped once. Every bloodmoon call
 * after that drops sounds in the minecraft namespace whose path begins with music.overworld or
 * music.creative. A call made while the flag is off resets the once-flag, so the next bloodmoon
 * triggers the stop again.
 */
package net.selreren.bloodmoon.mixin;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1113;
import net.minecraft.class_1142;
import net.minecraft.class_1144;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1142.class)
public class MusicManagerMixin {

	/**
	 * Static, so one value is shared across instances and worlds; it returns to false only when a
	 * redirected call sees the bloodmoon flag off.
	 */
	private static boolean stoppedMusicOnce = false;

	@Redirect(
			method = "startPlaying",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/sounds/SoundManager;play(Lnet/minecraft/client/resources/sounds/SoundInstance;)V"
			)
	)
	private void redirectPlay(class_1144 soundManager, class_1113 sound) {
		if (sound == null) return;

		class_310 mc = class_310.method_1551();
		// Without a client world there are no map variables to read, so the sound goes through
		// unchanged.
		if (mc.field_1687 == null) {
			soundManager.method_4873(sound);
			return;
		}

		boolean bloodmoonActive = ObliviousVariables.getMapVars(mc.field_1687, MapVariables.class).bloodmoonActive;

		if (bloodmoonActive) {
			if (!stoppedMusicOnce) {
				soundManager.method_4875(null, class_3419.field_15253);
				stoppedMusicOnce = true;
				System.out.println("[Bloodmoon] 🛑 Music stopped (client)");
			}

			class_2960 soundId = sound.method_4775();
			String path = soundId.method_12832();

			// Example: minecraft:music.overworld.forest is blocked, while a path beginning with
			// music.end, or any sound outside the minecraft namespace, still plays.
			if (soundId.method_12836().equals("minecraft") &&
					(path.startsWith("music.overworld") || path.startsWith("music.creative"))) {
				System.out.println("[Bloodmoon] 🔇 Blocked music: " + soundId);
				return;
			}
		} else {
			stoppedMusicOnce = false;
		}

		soundManager.method_4873(sound);
	}
}
