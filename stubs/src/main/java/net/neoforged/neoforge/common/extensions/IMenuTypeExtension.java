// Stand-in for NeoForge (the loader cannot be had here): builds menu types whose client side hands the opening buffer to the factory.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

public interface IMenuTypeExtension<T extends AbstractContainerMenu> {
    T create(int windowId, Inventory inventory, FriendlyByteBuf extraData);

    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        class ExtendedMenuType extends MenuType<T> implements IMenuTypeExtension<T> {
            ExtendedMenuType() { super(factory); }

            @Override
            public T create(int windowId, Inventory inventory, FriendlyByteBuf extraData) { return factory.create(windowId, inventory, extraData); }
        }
        return new ExtendedMenuType();
    }
}
