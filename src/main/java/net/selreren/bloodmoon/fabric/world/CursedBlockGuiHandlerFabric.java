/*
 * Opens the cursed block menu for a server-side player, carrying the block position to both sides.
 * The factory builds the server menu from a buffer holding pos, and supplies a second buffer with
 * the same pos as opening data, which the client decodes with the menu type's codec and passes to
 * CurseBloodedGUIMenu as well.
 */
package net.selreren.bloodmoon.fabric.world;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.world.MenuOpener;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

// Fabric implementation of the cursed block menu opener
public class CursedBlockGuiHandlerFabric implements MenuOpener {
    @Override
    public void open(class_1657 player, class_1937 level, class_2338 pos) {
        // Players of any other type are ignored and nothing opens.
        if (player instanceof class_3222 serverPlayer) {
            // open an extended screen handler that sends the block position to the client
            serverPlayer.method_17355(new ExtendedScreenHandlerFactory<class_2540>() {
                public class_2561 method_5476() {
                    return class_2561.method_43470("Cursed Block");
                }

                public class_1703 createMenu(int syncId, class_1661 inv, class_1657 p) {
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.method_10807(pos);
                    return new CurseBloodedGUIMenu(syncId, inv, buf);
                }

                @Override
                public class_2540 getScreenOpeningData(class_3222 player) {
                    // A fresh buffer per call keeps the data sent to the client apart from the one
                    // the server menu reads.
                    class_2540 buf = new class_2540(Unpooled.buffer());
                    buf.method_10807(pos);
                    return buf;
                }
            });
        }
    }
}
