/*
 * Registers the blood particle type and copies it into ModParticleTypes during common setup.
 * Client provider registration reads the holder directly, because that registration happens before
 * common setup.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModParticleTypesNeoForge {
	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "bloodmoon");
	/**
	 * false leaves the particle subject to the normal distance and particle-setting limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLOOD_PARTICLES = PARTICLE_TYPES.register("blood_particles", () -> new SimpleParticleType(false));

	public static void register(IEventBus bus) {
		PARTICLE_TYPES.register(bus);
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> ModParticleTypes.BLOOD_PARTICLES = BLOOD_PARTICLES.get()));
	}
}
