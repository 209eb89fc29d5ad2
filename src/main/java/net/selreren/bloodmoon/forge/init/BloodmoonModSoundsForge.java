/*
 * Registers the ambient bloodmoon sound with a Forge deferred register and then copies the
 * registered instance into the shared ModSounds field. register must be given the mod event bus,
 * because the deferred register and the setup listener both attach to it.
 */
package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.registry.ModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModSoundsForge {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "bloodmoon");

    public static final RegistryObject<SoundEvent> BLOODMOON_AMBIENT = SOUNDS.register(
            "ambient.bloodmoon_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("bloodmoon", "ambient.bloodmoon_ambient"))
    );
    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
        // The SoundEvent exists only after registration has run, so reading
        // BLOODMOON_AMBIENT.get() waits for common setup and its main-thread work queue.
        bus.addListener((FMLCommonSetupEvent e) ->
                e.enqueueWork(() -> ModSounds.BLOODMOON_AMBIENT = BLOODMOON_AMBIENT.get()));

    }
}
