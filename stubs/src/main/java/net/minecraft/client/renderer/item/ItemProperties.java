// Stand-in for Minecraft's client (the game cannot be had here): the item model properties registered per item, read when the item is drawn.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    private ItemProperties() {}

    public static ItemPropertyFunction register(Item item, ResourceLocation id, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, function);
        return function;
    }

    /** The property of the stack's item, or null. */
    public static ItemPropertyFunction getProperty(ItemStack stack, ResourceLocation id) {
        return PROPERTIES.getOrDefault(stack.getItem(), Map.of()).get(id);
    }

    /** Every property registered for the stack's item, in registration order. */
    public static Map<ResourceLocation, ItemPropertyFunction> getProperties(ItemStack stack) {
        return java.util.Collections.unmodifiableMap(PROPERTIES.getOrDefault(stack.getItem(), new LinkedHashMap<>()));
    }
}
