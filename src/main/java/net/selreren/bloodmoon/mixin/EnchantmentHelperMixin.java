package net.selreren.bloodmoon.mixin;

import java.util.List;
import java.util.stream.Stream;

import net.selreren.bloodmoon.registry.ModEnchantments;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public class EnchantmentHelperMixin {
    @Inject(method = "getAvailableEnchantmentResults", at = @At("RETURN"), cancellable = true)
    private static void injectStableClockEnchantment(int power, class_1799 itemStack, Stream<class_6880<class_1887>> enchantments, CallbackInfoReturnable<List<class_1889>> cir) {
        // For clocks, Stable Clock is added at level 1 to the offered results, on a loader that
        // registered it. The presence check keeps it from being listed twice. The returned list
        // must accept add.
        if (itemStack.method_31574(class_1802.field_8557) && ModEnchantments.STABLE_CLOCK != null) {
            List<class_1889> results = cir.getReturnValue();
            class_6880<class_1887> stableClockHolder = class_6880.method_40223(ModEnchantments.STABLE_CLOCK);

            // Compared by the enchantment itself: the results hold the registry's holder, not this
            // direct one.
            boolean alreadyPresent = results.stream()
                    .anyMatch(e -> e.field_9093.comp_349() == ModEnchantments.STABLE_CLOCK);

            if (!alreadyPresent) {
                results.add(new class_1889(stableClockHolder, 1));
            }

            cir.setReturnValue(results);
        }
    }
}
