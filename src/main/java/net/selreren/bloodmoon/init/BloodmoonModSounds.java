/*
 * Registers one sound event. The same id, bloodmoon:ambient.bloodmoon_ambient, is written twice:
 * once as the registry name and once as the location passed to SoundEvent.
 */
package net.selreren.bloodmoon.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModSounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"bloodmoon");
	public static final RegistryObject<SoundEvent> BLOODMOON_AMBIENT = SOUNDS.register("ambient.bloodmoon_ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("bloodmoon", "ambient.bloodmoon_ambient")));

	/**
	 * The caller supplies the bus. BLOODMOON_AMBIENT.get() works only after this has run and the
	 * sound registry event has fired.
	 */
	public static void register(IEventBus eventBus) {
		SOUNDS.register(eventBus);
	}
}
