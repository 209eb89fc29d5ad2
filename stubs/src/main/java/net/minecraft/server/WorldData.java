// Stand-in for Minecraft (the game cannot be had here): the world's settings and clock, kept in level.dat.
package net.minecraft.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Difficulty;

public class WorldData {
    public Difficulty difficulty = Difficulty.NORMAL;
    public long gameTime;
    public long dayTime;

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("Difficulty", difficulty.name());
        tag.putLong("Time", gameTime);
        tag.putLong("DayTime", dayTime);
        return tag;
    }

    public void load(CompoundTag tag) {
        difficulty = Difficulty.valueOf(tag.getString("Difficulty"));
        gameTime = tag.getLong("Time");
        dayTime = tag.getLong("DayTime");
    }
}
