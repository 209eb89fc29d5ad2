// Stand-in for Minecraft (the game cannot be had here): an entity type.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new);
    public static final EntityType<Spider> SPIDER = register("spider", Spider::new);
    /**
     * Creepers here are plain Monsters, pillagers plain AbstractIllagers, and cows and zombie
     * horses plain PathfinderMobs, without their Minecraft classes.
     */
    public static final EntityType<Monster> CREEPER = register("creeper", Monster::new);
    public static final EntityType<Witch> WITCH = register("witch", Witch::new);
    public static final EntityType<AbstractIllager> PILLAGER = register("pillager", AbstractIllager::new);
    public static final EntityType<PathfinderMob> ZOMBIE_HORSE = register("zombie_horse", PathfinderMob::new);
    public static final EntityType<PathfinderMob> COW = register("cow", PathfinderMob::new);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new);
    public static final EntityType<SpectralArrow> SPECTRAL_ARROW = register("spectral_arrow", SpectralArrow::new);
    /**
     * No factory for items or experience orbs here, so create gives null; Minecraft can create and
     * summon both.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", null);
    public static final EntityType<Player> PLAYER = register("player", null);

    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), new EntityType<>(factory));
    }

    public boolean canSummon() { return factory != null; }
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.isInTag(tag, this); }

    /** Creates the entity at the block's bottom centre and adds it to the level. */
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = create(level);
        if (entity == null) return null;
        // Unlike Minecraft, no random facing and no finalizeSpawn call for mobs.
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        return level.addFreshEntity(entity) ? entity : null;
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static void bootStrap() {}
}
