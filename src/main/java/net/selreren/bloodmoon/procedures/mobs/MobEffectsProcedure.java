package net.selreren.bloodmoon.procedures.mobs;

import javax.annotation.Nullable;

import net.selreren.bloodmoon.init.BloodmoonModParticleTypes;
import net.selreren.bloodmoon.network.BloodmoonModVariables;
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
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MobEffectsProcedure {

	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null) return;

		// Vérifie si la dimension est l'Overworld
		if (!(world instanceof Level lv && lv.m_46472_().equals(Level.f_46428_))) return;

		// Vérifie si la bloodmoon est active
		if (!BloodmoonModVariables.MapVariables.get(world).bloodmoonActive) return;

		// Vérifie si le mob a le tag
		if (!entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("bloodmoon:bloodmoon_enhanced")))) return;

		if (!BloodmoonModVariables.MapVariables.get(world).buffsEnabled) return;

		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 5, (int) (0.2 * BloodmoonModVariables.MapVariables.get(world).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 5, (int) (1 * BloodmoonModVariables.MapVariables.get(world).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 5, (int) (0.1 * BloodmoonModVariables.MapVariables.get(world).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 5, (int) (0.3 * BloodmoonModVariables.MapVariables.get(world).bloodmoonEffectsRatio)));
		}
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, (int) (0.8 * BloodmoonModVariables.MapVariables.get(world).bloodmoonEffectsRatio)));
		}

		// Particule de goutte de pluie de sang autour du mob
		if (BloodmoonModVariables.MapVariables.get(world).isParticleEnabled) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_((SimpleParticleType) (BloodmoonModParticleTypes.BLOOD_PARTICLES.get()), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 2, 1, 1, 1, 0.01);
		}
	}
}
