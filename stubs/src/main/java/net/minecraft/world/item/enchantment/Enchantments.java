// Stand-in for Minecraft (the game cannot be had here): the vanilla enchantments this stand-in knows (keys, as in 1.21).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
        @Override public int getMaxLevel() { return 4; }
        @Override public int getMinCost(int level) { return 1 + (level - 1) * 11; }
        @Override public int getMaxCost(int level) { return getMinCost(level) + 11; }
    });
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {
        @Override public int getMaxLevel() { return 5; }
        @Override public int getMinCost(int level) { return 1 + (level - 1) * 11; }
        @Override public int getMaxCost(int level) { return getMinCost(level) + 20; }
    });

    private static ResourceKey<Enchantment> register(String id, Enchantment enchantment) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(id));
        // Vanilla 1.21 has no built-in enchantment registry and loads enchantments from data
        // packs; this stub registers code-built objects when the class loads.
        Registry.register(BuiltInRegistries.ENCHANTMENT, key, enchantment);
        return key;
    }

    public static void bootStrap() {}
}
