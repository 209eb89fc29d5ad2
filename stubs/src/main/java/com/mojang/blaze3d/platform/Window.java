// Stand-in for Blaze3D's Window (no display here): a fixed 854x480 window at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    private static final int WIDTH = 854, HEIGHT = 480, GUI_SCALE = 2;

    public int getGuiScaledWidth() { return (WIDTH + GUI_SCALE - 1) / GUI_SCALE; }
    public int getGuiScaledHeight() { return (HEIGHT + GUI_SCALE - 1) / GUI_SCALE; }
}
