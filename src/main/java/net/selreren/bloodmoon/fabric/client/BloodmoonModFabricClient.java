/*
 * Fabric client entry point that registers screens, ties the blood particle type to its provider
 * factory and puts both blood moon torch blocks on the render layer from class_1921.method_23581.
 */
package net.selreren.bloodmoon.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.selreren.bloodmoon.client.particle.BloodParticlesParticle;
import net.selreren.bloodmoon.fabric.init.BloodmoonModScreensFabric;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraft.class_1921;

public final class BloodmoonModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BloodmoonModScreensFabric.register();
        ParticleFactoryRegistry.getInstance().register(ModParticleTypes.BLOOD_PARTICLES, BloodParticlesParticle::provider);
        // The floor torch and the wall torch are separate blocks, so each needs its own render
        // layer entry, or one of them keeps the default layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLOODMOON_TORCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLOODMOON_WALL_TORCH, class_1921.method_23581());
    }
}
