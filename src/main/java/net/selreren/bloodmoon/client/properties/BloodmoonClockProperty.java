/*
 * Supplies the clock item's model property value. Outside a bloodmoon, or for a clock carrying the
 * stable-clock enchantment, it returns ClientBloodmoonUtils.getAccurateClockAngle. During a
 * bloodmoon any other clock gets a value rebuilt on every call from the stack's hash and the seed,
 * so nothing is stored between frames.
 */
package net.selreren.bloodmoon.client.properties;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.registry.ModEnchantments;
import net.selreren.bloodmoon.util.common.ClientBloodmoonUtils;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bloodmoon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BloodmoonClockProperty implements ItemPropertyFunction {

    @Override
    public float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        // Returns 0 when there is no client level or when the stack is not Items.f_42524_.
        if (level == null || !stack.m_150930_(Items.f_42524_)) return 0;

        boolean isBloodmoon = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;

        if (isBloodmoon && (!stack.m_41793_() || stack.getEnchantmentLevel(ModEnchantments.STABLE_CLOCK) <= 0)) {
            // Chaos visuel stateless
            long salt = stack.hashCode() * 17L;
            RandomSource rand = RandomSource.m_216335_(salt + seed);

            // Both extremes lie in [-1, 1) and the blend factor lies in [0, 1), so the result
            // stays between them; the same stack hash and seed always give the same value.
            float extremeA = rand.m_188501_() * 2f - 1f;
            float extremeB = rand.m_188501_() * 2f - 1f;

            // On se sert de la seed pour varier doucement le mélange, mais sans state
            return Mth.m_14179_(rand.m_188501_(), extremeA, extremeB);
        }

        return ClientBloodmoonUtils.getAccurateClockAngle(stack, level);
    }
}
