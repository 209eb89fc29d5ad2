/*
 * Registers four items under bloodmoon ids and stores the returned values in ModItems. Two are
 * standalone item classes; the other two are class_1747 instances wrapping a block from ModBlocks,
 * so this must run after BloodmoonModBlocksFabric.register.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.item.CursedBloodItem;
import net.selreren.bloodmoon.item.CursedTotemItem;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BloodmoonModItemsFabric {
    public static void register() {
        ModItems.CURSED_BLOOD = class_2378.method_10230(class_7923.field_41178,class_2960.method_60655("bloodmoon", "cursed_blood"),
                new CursedBloodItem());
        ModItems.CURSED_TOTEM = class_2378.method_10230(class_7923.field_41178,class_2960.method_60655("bloodmoon", "cursed_totem"),
                new CursedTotemItem());
        // The block items take the same id paths as their blocks, cursed_block and
        // bloodmoon_torch; the wall torch gets no item here.
        ModItems.CURSED_BLOCK = class_2378.method_10230(class_7923.field_41178,class_2960.method_60655("bloodmoon", "cursed_block"),
                new class_1747(ModBlocks.CURSED_BLOCK, new class_1792.class_1793()));
        ModItems.BLOODMOON_TORCH = class_2378.method_10230(class_7923.field_41178,class_2960.method_60655("bloodmoon", "bloodmoon_torch"),
                new class_1747(ModBlocks.BLOODMOON_TORCH, new class_1792.class_1793()));
    }
}
