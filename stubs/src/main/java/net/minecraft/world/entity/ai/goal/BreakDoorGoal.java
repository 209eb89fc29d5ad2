// Stand-in for Minecraft (the game cannot be had here): the door-breaking goal; usable while its difficulty predicate allows it.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

public class BreakDoorGoal extends Goal {
    private final Mob mob;
    private final Predicate<Difficulty> validDifficulties;

    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulties) {
        this.mob = mob;
        this.validDifficulties = validDifficulties;
    }

    @Override public boolean canUse() { return validDifficulties.test(mob.level().getDifficulty()); }
}
