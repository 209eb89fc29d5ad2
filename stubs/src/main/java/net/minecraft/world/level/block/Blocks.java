// Stand-in for Minecraft (the game cannot be had here): the vanilla blocks this stand-in knows.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    /**
     * Stone gets no strength here, unlike in Minecraft, where it has 1.5 hardness and 6 blast
     * resistance and needs the right tool to drop.
     */
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().sound(SoundType.WOOD)));
    public static final Block GLASS = register("glass", new Block(Properties.of().noOcclusion()));
    public static final Block TORCH = register("torch", new TorchBlock(Properties.of().noCollission().instabreak().lightLevel(s -> 14).sound(SoundType.WOOD)));
    public static final Block WALL_TORCH = register("wall_torch", new WallTorchBlock(Properties.of().noCollission().instabreak().lightLevel(s -> 14).sound(SoundType.WOOD)));
    public static final Block RED_BED = register("red_bed", new BedBlock(Properties.of().noOcclusion().sound(SoundType.WOOD)));
    public static final Block WHITE_BED = register("white_bed", new BedBlock(Properties.of().noOcclusion().sound(SoundType.WOOD)));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
    }

    public static void bootStrap() {}
}
