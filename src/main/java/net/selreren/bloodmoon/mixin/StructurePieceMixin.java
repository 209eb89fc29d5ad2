/*
 * Runs at the start of every placeBlock call on structure pieces. While the server level's
 * bloodmoon flag is set, it passes the position and state of either of two specific blocks to
 * BloodmoonTorchManager.deferReplacement. The injection neither cancels nor changes the placement,
 * so the block is still placed normally and only the deferral is recorded.
 */
package net.selreren.bloodmoon.mixin;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5281;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3443.class)
public abstract class StructurePieceMixin {

	@Inject(method = "placeBlock", at = @At("HEAD"))
	private void captureTorchDuringGeneration(class_5281 level, class_2680 state,
											  int x, int y, int z, class_3341 box, CallbackInfo ci) {

		// Map variables are read from the class_3218 behind the level, which during world
		// generation is a generation region rather than the class_3218 itself.
		if ((Object) level.method_8410() instanceof class_3218 serverLevel) {
			MapVariables vars = ObliviousVariables.getMapVars(serverLevel, MapVariables.class);
			// The flag is checked before the block test, so nothing is recorded outside a
			// bloodmoon.
			if (!vars.bloodmoonActive) return;

			if (state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099)) {
				class_2338 pos = new class_2338(x, y, z);
				// The exact state about to be placed is passed along with the position, so the
				// manager receives it unchanged.
				BloodmoonTorchManager.deferReplacement(serverLevel, pos, state);
			}
		}
	}
}
