// Stand-in for the mod's companion library (not available here): living entity events: hurt (cancelable), drops (mutable list), experience drop (changeable), tick.
package net.selreren.api.multiplatform.event.living;

import java.util.Collection;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class LivingEvents {
    public abstract static class Living extends ObliviousEvent {
        private final LivingEntity entity;
        Living(LivingEntity entity) { this.entity = entity; }
        public LivingEntity getEntity() { return entity; }
    }

    public static class LivingTick extends Living {
        public LivingTick(LivingEntity entity) { super(entity); }
    }

    public static class LivingHurt extends Living {
        private final DamageSource source;
        private final float amount;
        public LivingHurt(LivingEntity entity, DamageSource source, float amount) { super(entity); this.source = source; this.amount = amount; }
        public DamageSource getSource() { return source; }
        public float getAmount() { return amount; }
    }

    public static class LivingDrops extends Living {
        private final Collection<ItemEntity> drops;
        public LivingDrops(LivingEntity entity, Collection<ItemEntity> drops) { super(entity); this.drops = drops; }
        public Collection<ItemEntity> getDrops() { return drops; }
    }

    public static class LivingExperienceDrop extends Living {
        private int droppedExperience;
        public LivingExperienceDrop(LivingEntity entity, int experience) { super(entity); droppedExperience = experience; }
        public int getDroppedExperience() { return droppedExperience; }
        public void setDroppedExperience(int experience) { droppedExperience = experience; }
    }
}
