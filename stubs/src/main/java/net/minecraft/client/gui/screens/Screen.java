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

    /** Called when the screen is shown or resized. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    /** Draws the screen's widgets (the stand-in's screens have none of their own). */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    /** The darkened backdrop behind the screen (nothing to print). */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    public boolean shouldCloseOnEsc() { return true; }

    /** Escape (key 256) closes the screen. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return false; }
}
