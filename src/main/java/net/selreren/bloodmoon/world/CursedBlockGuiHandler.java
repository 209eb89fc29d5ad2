/*
 * Holds one settable MenuOpener and forwards openGui calls to it. Before set is called, or after
 * set(null), openGui does nothing.
 */
package net.selreren.bloodmoon.world;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class CursedBlockGuiHandler {
    private static MenuOpener handler;
    
    public static void set(MenuOpener impl) {
        handler = impl;
    }
    
    public static void openGui(class_1657 player, class_1937 level, class_2338 pos) {
        if (handler != null) {
            handler.open(player, level, pos);
        }
    }
}
