/*
 * Callback that CursedBlockGuiHandler invokes with the player, level and block position whenever
 * its openGui is called.
 */
package net.selreren.bloodmoon.world;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface MenuOpener {
    void open(class_1657 player, class_1937 level, class_2338 pos);
}
