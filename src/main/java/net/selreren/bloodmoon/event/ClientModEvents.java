/*
 * Client-only registrations on the mod event bus. Both bloodmoon torch blocks get render layer
 * m_110463_. During client setup, Items.f_42524_ gets the "bloodmoon:time" property, whose value
 * comes from BloodmoonClockProperty.
 */
package net.selreren.bloodmoon.event;

import net.selreren.bloodmoon.forge.client.properties.BloodmoonClockProperty;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "bloodmoon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {


    @SubscribeEvent
    public static void registerRenderTypes(EntityRenderersEvent.RegisterRenderers event) {
        // The standing and wall torch get the same layer, so both variants render alike.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOODMOON_TORCH, RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.BLOODMOON_WALL_TORCH, RenderType.m_110463_());
    }


    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread rather than on the parallel setup
        // worker that delivers this event.
        event.enqueueWork(() -> {
            // Item model overrides select by the value returned under this id, so renaming it
            // breaks that link.
            ItemProperties.register(
                    Items.f_42524_,
                    new ResourceLocation("bloodmoon:time"),
                    new BloodmoonClockProperty());
        });
    }
}
