// Stand-in for Minecraft (the game cannot be had here): a passive mob (cows, horses).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
    @Override protected int getExperienceReward() { return 1; }
}
