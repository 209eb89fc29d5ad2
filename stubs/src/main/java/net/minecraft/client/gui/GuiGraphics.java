// Stand-in for Minecraft (the game cannot be had here): the 2D drawing surface: what is drawn on the HUD or a screen is printed.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import standin.Output;

public class GuiGraphics {
    private final String tag;

    public GuiGraphics(String tag) { this.tag = tag; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Output.line(tag, String.format("fill %d %d %d %d color 0x%06X alpha %d", x1, y1, x2, y2, color & 0xFFFFFF, color >>> 24));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Output.line(tag, "blit " + texture + " at " + x + " " + y + " size " + width + "x" + height);
    }
}
