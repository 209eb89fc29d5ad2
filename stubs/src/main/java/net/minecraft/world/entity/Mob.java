// Stand-in for Minecraft (the game cannot be had here): a mob: goals, a target, equipment drop chances.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    @Override protected float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }

    /** Hostile mobs target the nearest survival player within 16 blocks. */
    protected boolean targetsPlayers() { return false; }

    @Override
    public void tick() {
        super.tick();
        if (level.isClientSide()) return;
        // Targets come only from this nearest-player check; targetSelector goals are never ticked,
        // unlike Minecraft.
        if (targetsPlayers()) {
            Player nearest = level.getNearestPlayer(getX(), getY(), getZ(), 16.0, true);
            if (target == null || target.isRemoved() || target instanceof Player p && (p.isCreative() || p.isSpectator())) target = nearest;
        }
        goalSelector.tick();
    }
}
