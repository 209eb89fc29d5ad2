// Stand-in for Minecraft (the game cannot be had here): a mob's goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public void removeAllGoals(Predicate<Goal> filter) { goals.removeIf(g -> filter.test(g.getGoal())); }
    public Set<WrappedGoal> getAvailableGoals() { return goals; }

    public void tick() {
        for (WrappedGoal g : Set.copyOf(goals)) if (g.getGoal().canUse()) g.getGoal().tick();
    }
}
