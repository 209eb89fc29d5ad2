package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(modid = "bloodmoon", value = Dist.CLIENT)
public class BloodmoonModParticlesNeoForge {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Binds the particle's sprite set to the provider that builds it. The type is read from its
		// holder, since ModParticleTypes is only filled by common setup, after this event.
		event.registerSpriteSet(BloodmoonModParticleTypesNeoForge.BLOOD_PARTICLES.get(), BloodParticlesParticle::provider);
	}
}
