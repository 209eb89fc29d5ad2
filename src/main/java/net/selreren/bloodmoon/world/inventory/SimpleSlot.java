/*
 * A slot over an IMenuItemHandler's container. A slot built as input accepts only cursed blood;
 * any other slot accepts no stack at all.
 */
package net.selreren.bloodmoon.world.inventory;

import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class SimpleSlot extends class_1735 {
    private final boolean input;

    public SimpleSlot(IMenuItemHandler handler, int index, int x, int y, boolean input) {
        super(handler.asContainer(), index, x, y);
        this.input = input;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        if (input) {
            return stack.method_7909() == ModItems.CURSED_BLOOD;
        } else {
            return false;
        }
    }

    @Override
    public boolean method_7674(class_1657 player) {
        if (input) {
            return true;
        } else {
            return true;
        }
    }


}
