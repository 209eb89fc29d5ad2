// Stand-in for Minecraft's client (the game cannot be had here): a screen over a container menu: background, labels, and slot clicks sent to the server.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() { return menu; }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderLabels(graphics, mouseX, mouseY); }

    // Text and tooltips are not printed.
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {}

    /** Sends the click to the server, which runs it and sends the menu's contents back. */
    protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType type) {
        int id = slot != null ? slot.index : slotId, containerId = menu.containerId;
        minecraft.getConnection().send(l -> l.handleContainerClick(containerId, id, mouseButton, type));
    }

    public void clickSlot(int slotId, int mouseButton, ClickType type) {
        slotClicked(slotId >= 0 && slotId < menu.slots.size() ? menu.slots.get(slotId) : null, slotId, mouseButton, type);
    }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }
}
