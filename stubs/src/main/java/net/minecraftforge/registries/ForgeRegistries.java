// Stand-in for Forge's registries (not on Maven): the Forge views of the game's built-in registries that the mod registers into.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = view(BuiltInRegistries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = view(BuiltInRegistries.ITEM);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view(BuiltInRegistries.BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = view(BuiltInRegistries.PARTICLE_TYPE);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view(BuiltInRegistries.MENU);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = view(BuiltInRegistries.SOUND_EVENT);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = view(BuiltInRegistries.ENCHANTMENT);

    private static <V> IForgeRegistry<V> view(Registry<V> registry) {
        return new IForgeRegistry<>() {
            @Override public ResourceKey<? extends Registry<V>> getRegistryKey() { return registry.key(); }
            @Override public V getValue(ResourceLocation key) { return registry.get(key); }
            @Override public ResourceLocation getKey(V value) { return registry.getKey(value); }
            @Override public String toString() { return "ForgeRegistry[" + registry.key().location() + "]"; }
        };
    }
}
