/*
 * Forge version of MenuOpener that opens a CurseBloodedGUIMenu titled "Cursed Block" for a block
 * position. It acts only for a ServerPlayer, so a call with a client-side player does nothing. The
 * position is written into the extra data that NetworkHooks.openScreen sends with the open
 * request.
 */
package net.selreren.bloodmoon.forge.world;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.world.MenuOpener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class CursedBlockGuiHandlerForge implements MenuOpener {
    @Override
    public void open(Player player, Level world, BlockPos pos) {
        if (player instanceof ServerPlayer serverPlayer) {
            MenuProvider provider = new SimpleMenuProvider(
                    (id, inventory, p) -> new CurseBloodedGUIMenu(id, inventory, pos),
                    Component.m_237113_("Cursed Block")
            );
            NetworkHooks.openScreen(serverPlayer, provider, buf -> buf.m_130064_(pos));
        }
    }
}
