package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.client.screens.CurseBloodedGUIScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "bloodmoon", value = Dist.CLIENT)
public class BloodmoonModScreensNeoForge {
	@SubscribeEvent
	public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
		// Binds the menu type to the screen opened for it on the client. The type is read from its
		// holder, since ModMenus is only filled by common setup, after this event.
		event.register(BloodmoonModMenusNeoForge.CURSE_BLOODED_GUI.get(), CurseBloodedGUIScreen::new);
	}
}
