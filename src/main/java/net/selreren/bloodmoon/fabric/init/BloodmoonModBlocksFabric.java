/*
 * Creates one instance of each of the three block classes and registers it under a bloodmoon id in
 * the class_7923 block field, keeping the returned value in ModBlocks.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.block.BloodmoonTorchBlock;
import net.selreren.bloodmoon.block.BloodmoonWallTorchBlock;
import net.selreren.bloodmoon.block.CursedBlockBlock;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BloodmoonModBlocksFabric {
    public static void register() {

        // Item and block entity registration read these ModBlocks fields, so this method has to
        // run before theirs.
        ModBlocks.BLOODMOON_TORCH = class_2378.method_10230(class_7923.field_41175,class_2960.method_60655("bloodmoon", "bloodmoon_torch"),
                new BloodmoonTorchBlock());

        ModBlocks.BLOODMOON_WALL_TORCH = class_2378.method_10230(class_7923.field_41175,class_2960.method_60655("bloodmoon", "bloodmoon_wall_torch"),
                new BloodmoonWallTorchBlock());

        ModBlocks.CURSED_BLOCK = class_2378.method_10230(class_7923.field_41175,class_2960.method_60655("bloodmoon", "cursed_block"),
                new CursedBlockBlock());
    }
}
