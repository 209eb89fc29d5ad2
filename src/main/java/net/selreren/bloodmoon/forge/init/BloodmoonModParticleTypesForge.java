package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge particle registration.
 * <p>
 * Registers all custom particle types for the Bloodmoon mod under the "bloodmoon" namespace.
 * These are later assigned to shared references in {@link ModParticleTypes}.
 */
public class BloodmoonModParticleTypesForge {

    /**
     * Deferred register for all Bloodmoon particle types.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "bloodmoon");

    /**
     * Blood particle.
     */
    public static final RegistryObject<SimpleParticleType> BLOOD_PARTICLES = PARTICLE_TYPES.register(
            "blood_particles",
            () -> new SimpleParticleType(false)
    );

    /**
     * Registers the particle types to the mod event bus and assigns
     * them to the shared {@link ModParticleTypes} references.
     *
     * @param bus The mod event bus from Forge.
     */
    public static void register(IEventBus bus) {
        // SimpleParticleType(false) keeps the blood particle subject to the normal particle limit.
        PARTICLE_TYPES.register(bus);

        // Listen for FMLCommonSetupEvent to assign shared refs
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            // BloodmoonModParticlesForge binds the provider earlier, through the RegistryObject.
            ModParticleTypes.BLOOD_PARTICLES = BLOOD_PARTICLES.get();
        }));
    }
}
