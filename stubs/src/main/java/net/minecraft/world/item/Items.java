// Stand-in for Minecraft (the game cannot be had here): the vanilla items this stand-in knows.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item OAK_PLANKS = block(Blocks.OAK_PLANKS);
    public static final Item GLASS = block(Blocks.GLASS);
    /**
     * Beds here are plain block items stacking to 64, unlike Minecraft, where a bed is a bed item
     * that stacks to 1.
     */
    public static final Item RED_BED = block(Blocks.RED_BED);
    public static final Item WHITE_BED = block(Blocks.WHITE_BED);
    public static final Item TORCH = register("torch", new StandingAndWallBlockItem(Blocks.TORCH, Blocks.WALL_TORCH, new Item.Properties()));
    public static final Item CLOCK = register("clock", new Item(new Item.Properties()));
    /**
     * No food properties here, so it cannot be eaten as in Minecraft.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties()));
    public static final Item BONE = register("bone", new Item(new Item.Properties()));
    /**
     * A plain Item here, where Minecraft's arrow is an ArrowItem.
     */
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item STRING = register("string", new Item(new Item.Properties()));
    public static final Item LEATHER_HELMET = armor("leather_helmet", EquipmentSlot.HEAD, 1, 15, 55);
    public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", EquipmentSlot.CHEST, 3, 15, 80);
    public static final Item LEATHER_LEGGINGS = armor("leather_leggings", EquipmentSlot.LEGS, 2, 15, 75);
    public static final Item LEATHER_BOOTS = armor("leather_boots", EquipmentSlot.FEET, 1, 15, 65);
    public static final Item IRON_HELMET = armor("iron_helmet", EquipmentSlot.HEAD, 2, 9, 165);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", EquipmentSlot.CHEST, 6, 9, 240);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", EquipmentSlot.LEGS, 5, 9, 225);
    public static final Item IRON_BOOTS = armor("iron_boots", EquipmentSlot.FEET, 2, 9, 195);
    public static final Item GOLDEN_HELMET = armor("golden_helmet", EquipmentSlot.HEAD, 2, 25, 77);
    public static final Item GOLDEN_CHESTPLATE = armor("golden_chestplate", EquipmentSlot.CHEST, 5, 25, 112);
    public static final Item GOLDEN_LEGGINGS = armor("golden_leggings", EquipmentSlot.LEGS, 3, 25, 105);
    public static final Item GOLDEN_BOOTS = armor("golden_boots", EquipmentSlot.FEET, 1, 25, 91);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", EquipmentSlot.HEAD, 3, 10, 363);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", EquipmentSlot.CHEST, 8, 10, 528);
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", EquipmentSlot.LEGS, 6, 10, 495);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", EquipmentSlot.FEET, 3, 10, 429);
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(14, new Item.Properties().durability(250)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(14, new Item.Properties().durability(250)));

    private static Item armor(String id, EquipmentSlot slot, int defense, int enchantability, int durability) {
        return register(id, new ArmorItem(slot, defense, enchantability, new Item.Properties().durability(durability)));
    }

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String id, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
    }

    public static void bootStrap() {}
}
