// Stand-in for Minecraft (the game cannot be had here): the game's registries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    public static final Registry<Block> BLOCK = create(Registries.BLOCK, "block");
    public static final Registry<Item> ITEM = create(Registries.ITEM, "item");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE, "entity_type");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE, "block_entity_type");
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE, "particle_type");
    public static final Registry<MenuType<?>> MENU = create(Registries.MENU, "menu");
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT, "sound_event");
    public static final Registry<Enchantment> ENCHANTMENT = create(Registries.ENCHANTMENT, "enchantment");
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT, "mob_effect");

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key, String tagFolder) {
        // Registries made here are never frozen, so values can be registered at any time.
        // Minecraft freezes its built-in registries after bootstrap and then refuses new entries.
        Registry<T> registry = new MappedRegistry<>(key, tagFolder);
        ALL.put(key, registry);
        return registry;
    }

    public static Registry<?> byKey(ResourceKey<?> key) { return ALL.get(key); }
    public static Iterable<Registry<?>> all() { return ALL.values(); }
}
