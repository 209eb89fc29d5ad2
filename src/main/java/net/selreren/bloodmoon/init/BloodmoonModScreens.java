/*
 * During client setup, hands ModMenus.CURSE_BLOODED_GUI and CurseBloodedGUIScreen's constructor to
 * MenuScreens.
 */
package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.client.screens.CurseBloodedGUIScreen;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class BloodmoonModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers this to the main thread, because setup handlers can run in parallel.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(ModMenus.CURSE_BLOODED_GUI, CurseBloodedGUIScreen::new);
		});
	}
}
