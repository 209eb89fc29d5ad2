/*
 * Registers the block entity types for the two torches and the cursed block, storing each result
 * in the matching ModBlockEntities field. Each type is built from a constructor reference and the
 * block read from ModBlocks at call time, so this must run after BloodmoonModBlocksFabric.register
 * has filled those fields.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.block.entity.BloodmoonTorchBlockEntity;
import net.selreren.bloodmoon.block.entity.BloodmoonWallTorchBlockEntity;
import net.selreren.bloodmoon.fabric.client.blocks.CursedBlockBlockEntityFabricImpl;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BloodmoonModBlockEntitiesFabric {
    public static void register(){

        // Each block entity id reuses the path of the block it is tied to, here bloodmoon_torch,
        // under the bloodmoon namespace.
        ModBlockEntities.BLOODMOON_TORCH = class_2378.method_10230(class_7923.field_41181,class_2960.method_60655("bloodmoon", "bloodmoon_torch"),
                class_2591.class_2592.method_20528(BloodmoonTorchBlockEntity::new, ModBlocks.BLOODMOON_TORCH).method_11034(null));

        ModBlockEntities.BLOODMOON_WALL_TORCH = class_2378.method_10230(class_7923.field_41181,class_2960.method_60655("bloodmoon", "bloodmoon_wall_torch"),
                class_2591.class_2592.method_20528(BloodmoonWallTorchBlockEntity::new, ModBlocks.BLOODMOON_WALL_TORCH).method_11034(null));

        ModBlockEntities.CURSED_BLOCK = class_2378.method_10230(class_7923.field_41181,class_2960.method_60655("bloodmoon", "cursed_block"),
                class_2591.class_2592.method_20528(CursedBlockBlockEntityFabricImpl::new, ModBlocks.CURSED_BLOCK).method_11034(null));

    }
}
