// Stand-in for Minecraft (the game cannot be had here): a skeleton (drops bones and arrows).
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level, () -> List.of(new ItemStack(Items.BONE, 1 + level.getRandom().nextInt(2)), new ItemStack(Items.ARROW, 1 + level.getRandom().nextInt(2))));
    }
}
