// Stand-in for Minecraft (the game cannot be had here): a living entity: health, equipment, effects, sleep, death with drops and experience.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Hooks;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private Optional<BlockPos> sleepingPos = Optional.empty();
    protected Player lastHurtByPlayer;
    protected boolean dead;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    /**
     * Fixed at 20 here; Minecraft reads the max health attribute, so per-type health and health
     * boost have no effect.
     */
    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
    public boolean isDeadOrDying() { return health <= 0; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    /** The sum of the armour pieces' defense. */
    public int getArmorValue() {
        int total = 0;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem armor) total += armor.getDefense();
        }
        return total;
    }

    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
        level.playSound(null, blockPosition(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 0.8F, 1.0F);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Always replaces any existing instance; Minecraft merges with it and can refuse effects
        // the entity is immune to.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public boolean isSleeping() { return sleepingPos.isPresent(); }
    public Optional<BlockPos> getSleepingPos() { return sleepingPos; }
    public void startSleeping(BlockPos bed) { sleepingPos = Optional.of(bed); }
    public void stopSleeping() { sleepingPos = Optional.empty(); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level.isClientSide() || isDeadOrDying() || isInvulnerableTo(source)) return false;
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) {
            amount = l.livingHurt(this, source, amount);
            if (amount < 0) return false;
        }
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        // No armour reduction or post-hit invulnerability here, unlike Minecraft.
        setHealth(health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    protected boolean isInvulnerableTo(DamageSource source) { return false; }

    /** Drops the loot and equipment (handed to the drop listeners first) and the experience, then leaves the level. */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : getLoot()) drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty() && level.getRandom().nextFloat() < getEquipmentDropChance(slot)) drops.add(new ItemEntity(level, getX(), getY(), getZ(), stack));
        }
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) l.livingDrops(this, source, drops);
        drops.forEach(level::addFreshEntity);
        // lastHurtByPlayer never expires here; Minecraft credits the player only within a short
        // time after the hit.
        Player attacker = source.getEntity() instanceof Player p ? p : lastHurtByPlayer;
        if (attacker != null && getExperienceReward() > 0) {
            int xp = getExperienceReward();
            for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) xp = l.experienceDrop(this, attacker, xp);
            if (xp > 0) level.addFreshEntity(new ExperienceOrb(level, getX(), getY(), getZ(), xp));
        }
        // Removed at once; Minecraft keeps a dead living entity for a death animation before
        // removal.
        discard();
    }

    protected List<ItemStack> getLoot() { return List.of(); }
    protected float getEquipmentDropChance(EquipmentSlot slot) { return 0.0F; }
    protected int getExperienceReward() { return 0; }

    @Override
    public void tick() {
        super.tick();
        if (level.isClientSide()) return;
        effects.values().removeIf(e -> !e.tick());
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) l.livingTick(this);
    }
}
