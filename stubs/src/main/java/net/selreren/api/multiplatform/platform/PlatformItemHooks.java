// Stand-in for the mod's companion library (not available here): an item implementing it answers the game's enchantment-glint question itself (true draws the glint).
package net.selreren.api.multiplatform.platform;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface PlatformItemHooks {
    boolean isFoil(Item item, ItemStack stack);
}
