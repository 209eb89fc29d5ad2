// Stand-in for Minecraft (the game cannot be had here): an item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * An item type built from properties for stack size, durability, rarity and fire resistance.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
    }

    @Override public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return maxStackSize; }
    public int getDefaultMaxDamage() { return maxDamage; }
    public Rarity getRarity() { return rarity; }
    public boolean isFireResistant() { return fireResistant; }
    /**
     * This stub always passes, whereas Minecraft's use starts eating when the held stack has a
     * food component, and fails if the player can't eat.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    /**
     * This stub always gives NONE, and its duration always gives 0, whereas Minecraft gives EAT
     * and the eating time for food items.
     */
    public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public boolean isEnchantable(ItemStack stack) { return stack.getMaxStackSize() == 1 && stack.isDamageableItem(); }
    public int getEnchantmentValue() { return 0; }
    public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties stacksTo(int size) { maxStackSize = size; return this; }
        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties rarity(Rarity r) { rarity = r; return this; }
        public Properties fireResistant() { fireResistant = true; return this; }
    }
}
