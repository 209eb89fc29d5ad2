// Stand-in for Minecraft's client (the game cannot be had here): a screen over a container menu: background, labels, and slot clicks sent to the server.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.literal("Inventory");
    }

    public T getMenu() { return menu; }

    /** Centres the image in the screen. */
    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** The backdrop is the container's background image. */
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        renderBg(graphics, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        renderLabels(graphics, mouseX, mouseY);
    }

    /** The title and the inventory's name (text is not printed). */
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}

    /** The tooltip of the hovered slot: the mouse hovers nothing here. */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}

    /** Sends the click to the server, which runs it and sends the menu's contents back. */
    protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType type) {
        int id = slot != null ? slot.index : slotId;
        int containerId = menu.containerId;
        minecraft.getConnection().send(l -> l.handleContainerClick(containerId, id, mouseButton, type));
    }

    /** Clicks the slot of the menu with this index (or outside any slot when out of range). */
    public void clickSlot(int slotId, int mouseButton, ClickType type) {
        Slot slot = slotId >= 0 && slotId < menu.slots.size() ? menu.slots.get(slotId) : null;
        slotClicked(slot, slotId, mouseButton, type);
    }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }
}
