package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge-side client particle registration.
 * <p>
 * Registers provider for custom Bloodmoon particle types on the client.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "bloodmoon")
public class BloodmoonModParticlesForge {

    /**
     * Binds custom particle types to their respective client-side particle factories.
     *
     * @param event Forge client event to register particle providers.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {

        // This binds through the RegistryObject, filled by the registry events, since the shared
        // ModParticleTypes field is only set by common setup, after this event.
        event.registerSpriteSet(BloodmoonModParticleTypesForge.BLOOD_PARTICLES.get(), BloodParticlesParticle::provider);
    }
}
