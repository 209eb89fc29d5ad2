// Stand-in for Minecraft's client (the game cannot be had here): a screen: a title, a size, keys, rendering into GuiGraphics.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** Escape (key 256) closes the screen. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        onClose();
        return true;
    }

    public void onClose() { minecraft.setScreen(null); }
}
