/*
 * Registers the single menu type and copies it into ModMenus during common setup.
 * IMenuTypeExtension.create builds a type whose factory also receives the extra buffer the server
 * sends when it opens the menu, so CurseBloodedGUIMenu's constructor takes that buffer.
 */
package net.selreren.bloodmoon.neoforge.init;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BloodmoonModMenusNeoForge {
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, "bloodmoon");
	public static final DeferredHolder<MenuType<?>, MenuType<CurseBloodedGUIMenu>> CURSE_BLOODED_GUI = MENUS.register("curse_blooded_gui", () -> IMenuTypeExtension.create(CurseBloodedGUIMenu::new));

	public static void register(IEventBus bus) {
		MENUS.register(bus);
        bus.addListener((FMLCommonSetupEvent e) -> e.enqueueWork(() -> ModMenus.CURSE_BLOODED_GUI = CURSE_BLOODED_GUI.get()));
	}
}
