/*
 * On the particle provider event, ties the blood particle type to BloodParticlesParticle's
 * sprite-set provider. It calls get() on BloodmoonModParticleTypesForge's handle, so that type
 * must already be registered when this event fires.
 */
package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.selreren.bloodmoon.forge.init.BloodmoonModParticleTypesForge;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BloodmoonModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(BloodmoonModParticleTypesForge.BLOOD_PARTICLES.get(), BloodParticlesParticle::provider);
	}
}
