package net.selreren.bloodmoon.forge.init;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge Registration for menus.
 *
 * <p>
 * Registers:<br>
 * - Curse Blood GUI menu
 * <p>
 * Assigns the registered menu to shared variables on common setup.
 */
public class BloodmoonModMenusForge {

    /**
     * Deferred register for menus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "bloodmoon");

    /**
     * Menu for Curse Blooded GUI.
     */
    public static final RegistryObject<MenuType<CurseBloodedGUIMenu>> CURSE_BLOODED_GUI =
            MENUS.register("curse_blooded_gui", () -> IForgeMenuType.create(CurseBloodedGUIMenu::new));

    /**
     * Register to mod event bus and assign to shared refs.
     *
     * @param bus Forge mod event bus
     */
    public static void register(IEventBus bus) {
        // IForgeMenuType.create gives the menu constructor the extra data buffer sent when the
        // menu is opened.
        MENUS.register(bus);

        // Assigns at common setup phase so ModMenus becomes accessible globally
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            // ModMenus.CURSE_BLOODED_GUI is unset until this enqueued work runs.
            ModMenus.CURSE_BLOODED_GUI = CURSE_BLOODED_GUI.get();
        }));
    }
}
