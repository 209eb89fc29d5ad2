/*
 * Item that stacks to 64, sets method_24359 and rarity field_8903, and reports isFoil as true
 * through the platform hook for every stack.
 */
package net.selreren.bloodmoon.item;

import net.selreren.api.multiplatform.platform.PlatformItemHooks;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;

public class CursedBloodItem extends class_1792 implements PlatformItemHooks {

    public CursedBloodItem() {
        super(new class_1792.class_1793()
                .method_7889(64)
                .method_24359()
                .method_7894(class_1814.field_8903));
    }

    @Override
    public boolean isFoil(class_1792 item, class_1799 itemStack) {
        return true;
    }
}
