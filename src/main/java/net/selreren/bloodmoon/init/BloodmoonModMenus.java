/*
 * Registers one menu type, curse_blooded_gui, in the bloodmoon namespace through a deferred
 * register.
 */
package net.selreren.bloodmoon.init;

import net.selreren.bloodmoon.world.inventory.CurseBloodedGUIMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BloodmoonModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES,
			"bloodmoon");
	/**
	 * IForgeMenuType.create builds a menu type whose factory also receives a FriendlyByteBuf, so
	 * CurseBloodedGUIMenu's constructor can read extra data sent when the menu is opened.
	 */
	public static final RegistryObject<MenuType<CurseBloodedGUIMenu>> CURSE_BLOODED_GUI = REGISTRY
			.register("curse_blooded_gui", () -> IForgeMenuType.create(CurseBloodedGUIMenu::new));
}
