// Stand-in for the mod's companion library (not available here): adds, finds and removes a zombie's door-breaking goals through its goal selector.
package net.selreren.api.multiplatform.platform.goals;

import java.util.function.Predicate;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.monster.Zombie;

public interface PlatformMobGoalHelper {
    default void addBreakDoorGoal(Zombie zombie, int priority, Predicate<Difficulty> validDifficulties) {
        zombie.goalSelector.addGoal(priority, new BreakDoorGoal(zombie, validDifficulties));
    }

    default boolean hasBreakDoorGoal(Zombie zombie) {
        return zombie.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof BreakDoorGoal);
    }

    default void removeBreakDoorGoals(Zombie zombie) {
        zombie.goalSelector.removeAllGoals(goal -> goal instanceof BreakDoorGoal);
    }
}
