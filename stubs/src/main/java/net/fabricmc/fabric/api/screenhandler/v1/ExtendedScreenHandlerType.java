// Stand-in for Fabric API (not available here): a menu type whose client side decodes the opening data with a codec, frees the packet's buffer, then builds the menu from the data.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ExtendedScreenHandlerType<T extends AbstractContainerMenu, D> extends MenuType<T> {
    private final ExtendedFactory<T, D> factory;
    private final StreamCodec<? super FriendlyByteBuf, D> codec;

    public ExtendedScreenHandlerType(ExtendedFactory<T, D> factory, StreamCodec<? super FriendlyByteBuf, D> codec) {
        super((id, inventory) -> { throw new UnsupportedOperationException("An extended menu type needs its opening data"); });
        this.factory = factory;
        this.codec = codec;
    }

    @Override
    public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        D data = codec.decode(extraData);
        // The packet is read on the network thread and its buffer freed before the client thread builds the menu.
        extraData.release();
        return factory.create(containerId, inventory, data);
    }

    public StreamCodec<? super FriendlyByteBuf, D> getStreamCodec() { return codec; }

    @FunctionalInterface
    public interface ExtendedFactory<T extends AbstractContainerMenu, D> {
        T create(int syncId, Inventory inventory, D data);
    }
}
