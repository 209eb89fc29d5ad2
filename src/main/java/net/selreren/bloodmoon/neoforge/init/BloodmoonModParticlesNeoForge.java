package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "bloodmoon", value = Dist.CLIENT)
public class BloodmoonModParticlesNeoForge {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Binds the particle's sprite set to the provider that builds it. The type is read from
		// ModParticleTypes, so that field must already be filled.
		event.registerSpriteSet(ModParticleTypes.BLOOD_PARTICLES, BloodParticlesParticle::provider);
	}
}
