package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.client.screens.CurseBloodedGUIScreen;
import net.selreren.bloodmoon.registry.ModMenus;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "bloodmoon", value = Dist.CLIENT)
public class BloodmoonModScreensNeoForge {
	@SubscribeEvent
	public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
		// Binds the menu type to the screen opened for it on the client. ModMenus must already
		// hold the registered type.
		event.register(ModMenus.CURSE_BLOODED_GUI, CurseBloodedGUIScreen::new);
	}
}
