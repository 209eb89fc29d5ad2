// Stand-in for Forge's registries (not on Maven): the Forge views of the game's built-in registries that the mod registers into.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    /**
     * Each field here only wraps the game's built-in registry, whereas Forge's ForgeRegistries
     * fields are Forge's own registry objects.
     */
    public static final IForgeRegistry<Block> BLOCKS = () -> BuiltInRegistries.BLOCK;
    public static final IForgeRegistry<Item> ITEMS = () -> BuiltInRegistries.ITEM;
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> BuiltInRegistries.BLOCK_ENTITY_TYPE;
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = () -> BuiltInRegistries.PARTICLE_TYPE;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = () -> BuiltInRegistries.MENU;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> BuiltInRegistries.SOUND_EVENT;
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = () -> BuiltInRegistries.ENCHANTMENT;
}
