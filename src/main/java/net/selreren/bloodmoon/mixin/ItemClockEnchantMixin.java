/*
 * Mixin that makes clocks enchantable. isEnchantable returns true early for any clock stack, and
 * getEnchantmentValue returns 1 when this item is the clock item field_8557. Every other item
 * keeps its original result.
 */
package net.selreren.bloodmoon.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemClockEnchantMixin {
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void makeClockEnchantable(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.method_31574(class_1802.field_8557)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getEnchantmentValue", at = @At("HEAD"), cancellable = true)
    private void enchantabilityClock(CallbackInfoReturnable<Integer> cir) {
        if ((Object) this == class_1802.field_8557) {
            cir.setReturnValue(1);
        }
    }
}
