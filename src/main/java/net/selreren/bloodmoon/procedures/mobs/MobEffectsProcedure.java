/*
 * Applies five short mob effects, and optionally blood particles, to living entities on every tick
 * while a bloodmoon is active. The tick event and the public two-argument overload both feed the
 * private execute, which returns at the first failed guard: null entity, dimension other than
 * Level.f_46428_, no active bloodmoon, entity type outside the bloodmoon:bloodmoon_enhanced tag,
 * or buffs disabled. Effect strength scales with bloodmoonEffectsRatio from the map variables.
 */
package net.selreren.bloodmoon.procedures.mobs;

import javax.annotation.Nullable;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.registry.ModParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.multiplatform.event.living.LivingEvents;

@EventSubscriber
public class MobEffectsProcedure {

	@Subscribes
	public static void onEntityTick(LivingEvents.LivingTick event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null, which the private execute
	 * accepts.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable ObliviousEvent event, LevelAccessor world, Entity entity) {
		if (entity == null) return;

		// Vérifie si la dimension est l'Overworld
		if (!(world instanceof Level lv && lv.m_46472_().equals(Level.f_46428_))) return;

		// Vérifie si la bloodmoon est active
		if (!ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive) return;

		// Vérifie si le mob a le tag
		if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("bloodmoon:bloodmoon_enhanced")))) return;

		if (!ObliviousVariables.getMapVars(world, MapVariables.class).buffsEnabled) return;

		// Each amplifier is the ratio times a fixed factor, cast to int so it is truncated toward
		// zero. With a ratio of 5, the factors 0.2, 1, 0.1, 0.3 and 0.8 give amplifiers 1, 5, 0, 1
		// and 4. The 5-tick duration is given again on every tick that passes the guards, so the
		// effects end soon after the bloodmoon or the buffs stop.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 5, (int) (0.2 * ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 5, (int) (1 * ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 5, (int) (0.1 * ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 5, (int) (0.3 * ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, (int) (0.8 * ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonEffectsRatio)));
		}

		// Particule de goutte de pluie de sang autour du mob
		if (ObliviousVariables.getMapVars(world, MapVariables.class).isParticleEnabled) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ModParticleTypes.BLOOD_PARTICLES, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2, 1, 1, 1, 0.01);
		}
	}
}
