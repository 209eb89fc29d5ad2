/*
 * Opens the cursed block's menu for a player. For a server player it wraps a CurseBloodedGUIMenu
 * factory bound to the block position in a SimpleMenuProvider titled "Cursed Block". It also
 * writes that position into the open buffer as extra data for the client's copy of the menu. Any
 * other player object is ignored, so a call with one does nothing.
 */
package net.selreren.bloodmoon.neoforge.world;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.world.MenuOpener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CursedBlockGuiHandlerNeoForge implements MenuOpener {

    @Override
    public void open(Player player, Level level, BlockPos pos) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Create a simple menu provider for the cursed block GUI
            MenuProvider provider = new SimpleMenuProvider(
                    (id, inv, p) -> new CurseBloodedGUIMenu(id, inv, pos),
                    Component.literal("Cursed Block")
            );

            // Open the menu on the server
            serverPlayer.openMenu(provider, buf -> buf.writeBlockPos(pos));
        }
    }
}
