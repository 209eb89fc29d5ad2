/*
 * Holds the class_3917 reference for CurseBloodedGUIMenu, null until assigned; init() does
 * nothing.
 */
package net.selreren.bloodmoon.registry;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.minecraft.class_3917;

public class ModMenus {
    public static class_3917<CurseBloodedGUIMenu> CURSE_BLOODED_GUI;
    public static void init() {}
}
