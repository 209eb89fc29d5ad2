// Stand-in for Minecraft (the game cannot be had here): a spider (drops string).
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
    public Spider(EntityType<? extends Spider> type, Level level) {
        super(type, level, () -> List.of(new ItemStack(Items.STRING, 1 + level.getRandom().nextInt(2))));
    }
}
