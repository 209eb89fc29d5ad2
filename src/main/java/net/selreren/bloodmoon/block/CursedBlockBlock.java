package net.selreren.bloodmoon.block;

import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.world.CursedBlockGuiHandler;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * The block entity comes from the loader's cursed-block type, so each loader gets its own
 * implementation; using the block with the hand opens its GUI on the server.
 */
public class CursedBlockBlock extends class_2248 implements class_2343 {

    public CursedBlockBlock() {
        super(class_4970.class_2251.method_9637());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return ModBlockEntities.CURSED_BLOCK.method_11032(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.method_8608()) {
            CursedBlockGuiHandler.openGui(player, world, pos);
        }
        return class_1269.method_29236(world.method_8608());
    }
}
