/*
 * Computes a client-side item-model property for one item type. Outside a blood moon, or when the
 * stack passes both enchantment checks, it returns ClientBloodmoonUtils' accurate angle. During a
 * blood moon without them, it returns a value from a seeded random source.
 */
package net.selreren.bloodmoon.forge.client.properties;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.forge.init.BloodmoonModEnchantmentsForge;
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

@Mod.EventBusSubscriber(modid = "bloodmoon", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class BloodmoonClockProperty implements ItemPropertyFunction {
    @Override
    public float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        // A null level or any other item returns 0, so only the checked item is affected.
        if (level == null || !stack.m_150930_(Items.f_42524_)) return 0.0f;

        // The blood-moon flag is read from the level's map variables on every call, so no value is
        // cached here.
        boolean isBloodmoon = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;
        // Check if stable clock is enchanted and active
        boolean isStable =
                !isBloodmoon || stack.m_41793_() && stack.getEnchantmentLevel(BloodmoonModEnchantmentsForge.STABLE_CLOCK.get()) > 0;

        // && binds tighter than ||, so the stack is stable whenever no blood moon is active, and
        // during one only if both checks pass.
        if (isStable) {
            return ClientBloodmoonUtils.getAccurateClockAngle(stack, level);
        } else {
            // The int hash is widened to long before multiplying by 17, so this cannot overflow
            // int; for example, hash 3 gives salt 51.
            long salt = stack.hashCode() * 17L;
            // Seeding with salt plus seed makes the value repeatable for the same stack and seed;
            // salt 51 and seed 4 seed the source with 55.
            RandomSource rand = RandomSource.m_216335_(salt + seed);
            float extremeA = rand.m_188501_() * 2.0f - 1.0f;
            float extremeB = rand.m_188501_() * 2.0f - 1.0f;
            // All three draws come from the same seeded source, so the result changes only when
            // the hash or seed changes.
            return Mth.m_14179_(rand.m_188501_(), extremeA, extremeB);
        }
    }
}
