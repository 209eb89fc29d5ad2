/*
 * Supplies menus for the cursed block at one position: create wraps the position, method_5476
 * gives a fixed title, and createMenu writes the position into a fresh buffer and builds a
 * CurseBloodedGUIMenu from it.
 */
package net.selreren.bloodmoon.fabric.world;

import io.netty.buffer.Unpooled;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

public class CurseBloodedGUIMenuFabricProvider implements class_3908 {

    /**
     * This position is the provider's only state, and it is reused for every menu the provider
     * builds.
     */
    private final class_2338 pos;

    public CurseBloodedGUIMenuFabricProvider(class_2338 pos) {
        this.pos = pos;
    }

    public static CurseBloodedGUIMenuFabricProvider create(class_2338 pos) {
        return new CurseBloodedGUIMenuFabricProvider(pos);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Cursed Block");
    }

    public class_1703 createMenu(int id, class_1661 inv, class_1657 player) {
        // Each call allocates its own unpooled buffer, which holds just the encoded position and
        // is passed to CurseBloodedGUIMenu as its third argument.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10807(pos);
        return new CurseBloodedGUIMenu(id, inv, buf);
    }
}
