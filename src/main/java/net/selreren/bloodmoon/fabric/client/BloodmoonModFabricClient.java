package net.selreren.bloodmoon.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.selreren.bloodmoon.fabric.init.BloodmoonModScreensFabric;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.class_1921;

public final class BloodmoonModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BloodmoonModScreensFabric.register();
        // Both torch blocks get the same render layer. A new torch variant needs a matching line.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLOODMOON_TORCH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.BLOODMOON_WALL_TORCH, class_1921.method_23581());
    }
}
