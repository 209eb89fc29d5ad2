/*
 * Registers the ambient sound event and copies it into ModSounds during common setup.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.registry.ModSounds;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModSoundsNeoForge {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "bloodmoon");
	/**
	 * The registry name and the event's location use the same id,
	 * bloodmoon:ambient.bloodmoon_ambient, which is the key looked up in the mod's sounds.json. A
	 * variable-range event scales how far it can be heard with its volume, instead of using a
	 * fixed range.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BLOODMOON_AMBIENT = SOUNDS.register("ambient.bloodmoon_ambient", () -> SoundEvent.createVariableRangeEvent(
			ResourceLocation.fromNamespaceAndPath("bloodmoon", "ambient.bloodmoon_ambient")));

	public static void register(IEventBus bus) {
		SOUNDS.register(bus);
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> ModSounds.BLOODMOON_AMBIENT = BLOODMOON_AMBIENT.get()));
	}
}
