// Stand-in for Minecraft (the game cannot be had here): an illager (the pillager here).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractIllager extends Monster {
    public AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) { super(type, level); }
}
