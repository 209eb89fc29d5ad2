// Stand-in for Minecraft (the game cannot be had here): an AI goal.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean canUse() { return false; }
    public void tick() {}
}
