// Stand-in for Forge (not on Maven): builds menu types whose client side is constructed with the opening data buffer (null when there is none).
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IForgeMenuType {
    /** Forge's network.IContainerFactory: a menu constructor that also receives the opening data. */
    interface IContainerFactory<T> {
        T create(int windowId, Inventory inventory, FriendlyByteBuf data);
    }

    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>((id, inventory) -> factory.create(id, inventory, null)) {
            @Override
            public T create(int id, Inventory inventory, FriendlyByteBuf data) { return factory.create(id, inventory, data); }
        };
    }
}
