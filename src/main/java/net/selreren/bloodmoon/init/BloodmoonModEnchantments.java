/*
 * Holds a single deferred enchantment entry, stable_clock, built lazily from
 * EnchantmentStableClock's constructor. STABLE_CLOCK resolves only after REGISTRY has been
 * registered on an event bus.
 */
package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.enchant.EnchantmentStableClock;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModEnchantments {

	public static final DeferredRegister<Enchantment> REGISTRY =
			DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "bloodmoon");
	public static final RegistryObject<Enchantment> STABLE_CLOCK = REGISTRY.register("stable_clock",
			EnchantmentStableClock::new);
}
