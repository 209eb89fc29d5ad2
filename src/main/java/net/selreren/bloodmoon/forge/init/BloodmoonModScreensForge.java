/*
 * On the client mod bus, client setup pairs the CURSE_BLOODED_GUI menu type with
 * CurseBloodedGUIScreen::new, so opening that menu shows that screen. The pairing goes through
 * enqueueWork, which runs it on the main thread instead of the parallel setup thread.
 */
package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.client.screens.CurseBloodedGUIScreen;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "bloodmoon", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BloodmoonModScreensForge {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.CURSE_BLOODED_GUI, CurseBloodedGUIScreen::new);
        });
    }
}
