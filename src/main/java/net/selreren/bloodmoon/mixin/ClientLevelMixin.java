/*
 * Mixin at the head of getSkyDarken. During a blood moon it cancels the original and returns 1 −
 * 0.7 × darkness progress: progress 0 gives 1.0 and progress 1 gives 0.3. Otherwise the original
 * runs.
 */
package net.selreren.bloodmoon.mixin;

import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.selreren.bloodmoon.util.common.ClientBloodmoonUtils;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class ClientLevelMixin {
    @Inject(method = "getSkyDarken", at = @At("HEAD"), cancellable = true)
    private void overrideSkyDarken(float partialTicks, CallbackInfoReturnable<Float> cir) {
        class_638 level = (class_638) (Object) this;

        if (BloodmoonUtils.isBloodmoon(level)) {
            float darkness = ClientBloodmoonUtils.getDarknessProgress();
            cir.setReturnValue(1.0F - darkness * 0.7F);
        }
    }
}
