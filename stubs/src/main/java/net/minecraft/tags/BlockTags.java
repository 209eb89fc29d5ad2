// Stand-in for Minecraft (the game cannot be had here): block tags (create is the Forge extension the older subscribers call).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BEDS = create(ResourceLocation.withDefaultNamespace("beds"));

    public static TagKey<Block> create(ResourceLocation id) { return TagKey.create(Registries.BLOCK, id); }
}
