// Stand-in for Minecraft's client (no GPU here): which render layer each block is drawn in (solid unless set).
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> TYPE_BY_BLOCK = new HashMap<>();

    private ItemBlockRenderTypes() {}

    public static void setRenderLayer(Block block, RenderType type) { TYPE_BY_BLOCK.put(block, type); }
    public static RenderType getChunkRenderType(BlockState state) { return TYPE_BY_BLOCK.getOrDefault(state.getBlock(), RenderType.solid()); }
}
