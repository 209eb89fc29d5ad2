// Stand-in for Fabric API (not available here): assigns blocks to render layers by handing them to the client's block render type table.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;

public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = ItemBlockRenderTypes::setRenderLayer;

    void putBlock(Block block, RenderType renderType);

    default void putBlocks(RenderType renderType, Block... blocks) {
        for (Block block : blocks) putBlock(block, renderType);
    }
}
