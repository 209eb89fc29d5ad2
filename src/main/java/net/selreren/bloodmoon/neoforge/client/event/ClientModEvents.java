/*
 * Client-only subscriber that puts both torch blocks on the cutout render layer, so the fully
 * transparent pixels in their textures are discarded instead of being drawn.
 */
package net.selreren.bloodmoon.neoforge.client.event;

import net.selreren.bloodmoon.neoforge.init.BloodmoonModBlocksNeoForge;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "bloodmoon", value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerRenderTypes(EntityRenderersEvent.RegisterRenderers event){
        // The blocks are read from their holders rather than ModBlocks, because this event can
        // fire before common setup fills the shared fields.
        ItemBlockRenderTypes.setRenderLayer(BloodmoonModBlocksNeoForge.BLOODMOON_TORCH.get(), RenderType.cutout());
        ItemBlockRenderTypes.setRenderLayer(BloodmoonModBlocksNeoForge.BLOODMOON_WALL_TORCH.get(), RenderType.cutout());
    }
}
