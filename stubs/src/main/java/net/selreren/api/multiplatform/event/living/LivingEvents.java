// Stand-in for the mod's companion library (not available here): living entity events: hurt (amount changeable, cancelable), drops (mutable list), experience drop, tick.
package net.selreren.api.multiplatform.event.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class LivingEvents {
    private LivingEvents() {}

    public abstract static class Living extends ObliviousEvent {
        private final LivingEntity entity;
        protected Living(LivingEntity entity) { this.entity = entity; }
        public LivingEntity getEntity() { return entity; }
    }

    public static class LivingHurt extends Living {
        private final DamageSource source;
        private float amount;
        public LivingHurt(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
        public DamageSource getSource() { return source; }
        public float getAmount() { return amount; }
        public void setAmount(float amount) { this.amount = amount; }
    }

    public static class LivingDrops extends Living {
        private final DamageSource source;
        private final Collection<ItemEntity> drops;
        public LivingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) { super(entity); this.source = source; this.drops = drops; }
        public DamageSource getSource() { return source; }
        /** The items about to be dropped; changes here change what drops. */
        public Collection<ItemEntity> getDrops() { return drops; }
    }

    public static class LivingExperienceDrop extends Living {
        private final Player attackingPlayer;
        private final int originalExperience;
        private int droppedExperience;
        public LivingExperienceDrop(LivingEntity entity, Player attackingPlayer, int experience) {
            super(entity);
            this.attackingPlayer = attackingPlayer;
            this.originalExperience = experience;
            this.droppedExperience = experience;
        }
        public Player getAttackingPlayer() { return attackingPlayer; }
        public int getOriginalExperience() { return originalExperience; }
        public int getDroppedExperience() { return droppedExperience; }
        public void setDroppedExperience(int experience) { this.droppedExperience = experience; }
    }

    public static class LivingTick extends Living {
        public LivingTick(LivingEntity entity) { super(entity); }
    }
}
