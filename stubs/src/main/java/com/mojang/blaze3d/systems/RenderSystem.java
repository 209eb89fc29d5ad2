// Stand-in for Blaze3D's RenderSystem (no GPU here): keeps the render state the game sets (shader colour, textures) so what is drawn can be printed.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];
    private static Thread renderThread;

    private RenderSystem() {}

    /** The client's thread, where frames are rendered. */
    public static void initRenderThread() { renderThread = Thread.currentThread(); }
    public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() { return SHADER_COLOR.clone(); }
    public static void setShaderTexture(int slot, ResourceLocation texture) { SHADER_TEXTURES[slot] = texture; }
    public static ResourceLocation getShaderTexture(int slot) { return SHADER_TEXTURES[slot]; }
    // Blending changes nothing that is printed.
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
}
