/*
 * Binds CurseBloodedGUIScreen to the menu type held in ModMenus, which
 * BloodmoonModMenusFabric.register sets, so that call must come first.
 */
package net.selreren.bloodmoon.fabric.init;

import net.selreren.bloodmoon.client.screens.CurseBloodedGUIScreen;
import net.selreren.bloodmoon.registry.ModMenus;
import net.minecraft.class_3929;

//Register the cursed block GUI screen
public class BloodmoonModScreensFabric {

    public static void register() {
        class_3929.method_17542(ModMenus.CURSE_BLOODED_GUI, CurseBloodedGUIScreen::new);
    }
}
