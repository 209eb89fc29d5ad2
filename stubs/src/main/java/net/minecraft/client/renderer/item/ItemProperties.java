// Stand-in for Minecraft's client (the game cannot be had here): the item model properties registered per item, read when the item is drawn.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    private ItemProperties() {}

    public static ItemPropertyFunction register(Item item, ResourceLocation id, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(id, function);
        return function;
    }

    public static Map<ResourceLocation, ItemPropertyFunction> getProperties(ItemStack stack) { return PROPERTIES.getOrDefault(stack.getItem(), Map.of()); }
}
