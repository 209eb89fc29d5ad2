// Stand-in for Minecraft (the game cannot be had here): a zombie (drops rotten flesh; can be made to break doors).
package net.minecraft.world.entity.monster;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean canBreakDoors;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level, () -> List.of(new ItemStack(Items.ROTTEN_FLESH, 1 + level.getRandom().nextInt(2))));
    }

    public void setCanBreakDoors(boolean canBreakDoors) { this.canBreakDoors = canBreakDoors; }
    public boolean canBreakDoors() { return canBreakDoors; }
}
