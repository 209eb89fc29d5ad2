/*
 * Declares the blood_particles particle type in a deferred register. Its handle is usable only
 * after REGISTRY is attached to an event bus.
 */
package net.selreren.bloodmoon.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
			"bloodmoon");
	/**
	 * The false argument leaves these particles subject to the client's particle-amount limit.
	 */
	public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLES = REGISTRY
			.register("blood_particles", () -> new SimpleParticleType(false));
}
