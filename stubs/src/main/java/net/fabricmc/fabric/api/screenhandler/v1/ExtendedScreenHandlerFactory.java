// Stand-in for Fabric API (not available here): a menu provider that also sends opening data to the client, encoded with its menu type's codec.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public interface ExtendedScreenHandlerFactory<D> extends MenuProvider {
    /** The data sent to the client when the menu opens; called once per opening. */
    D getScreenOpeningData(ServerPlayer player);
}
