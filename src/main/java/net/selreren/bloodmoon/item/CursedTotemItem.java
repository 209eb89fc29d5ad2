/*
 * Item that stacks to 1, with use action field_8949 and a use duration of 5. On each method_7836
 * call it runs the superclass behavior first, then passes the stack from that result to
 * BloodedTotemProcedure, and returns the superclass result.
 */
package net.selreren.bloodmoon.item;

import net.selreren.bloodmoon.procedures.miscellanous.BloodedTotemProcedure;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

public class CursedTotemItem extends class_1792 {
    public CursedTotemItem() {
        super(new class_1792.class_1793().method_7889(1).method_24359().method_7894(class_1814.field_8904));
    }

    @Override
    public class_1839 method_7853(class_1799 itemStack) {
        return class_1839.field_8949;
    }

    @Override
    public int method_7881(class_1799 itemStack, class_1309 entity) {
        return 5;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 entity, class_1268 hand) {
        // The returned holder is always the superclass one; the procedure only receives its stack
        // and cannot swap the result.
        class_1271<class_1799> ar = super.method_7836(world, entity, hand);
        class_1799 itemstack = ar.method_5466();
        BloodedTotemProcedure.execute(world, entity, itemstack);
        return ar;
    }
}
