// Stand-in for the mod's companion library (not available here): an item implementing it answers the game's enchantment-glint question itself.
package net.selreren.api.multiplatform.platform;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface PlatformItemHooks {
    /** True draws the enchantment glint on the stack. */
    boolean isFoil(Item item, ItemStack stack);
}
