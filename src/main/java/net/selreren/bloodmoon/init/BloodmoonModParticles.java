package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class BloodmoonModParticles {
	/**
	 * This runs on the client mod bus after common setup has filled ModParticleTypes.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(ModParticleTypes.BLOOD_PARTICLES, BloodParticlesParticle::provider);
	}
}
