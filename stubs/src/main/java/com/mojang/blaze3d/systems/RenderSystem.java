// Stand-in for Blaze3D's RenderSystem (no GPU here): keeps the render state the game sets (shader colour, textures, blending) so what is drawn can be printed.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];
    private static boolean blend;

    private RenderSystem() {}

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    /** A copy of the current shader colour (r, g, b, a). */
    public static float[] getShaderColor() { return SHADER_COLOR.clone(); }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        if (slot >= 0 && slot < SHADER_TEXTURES.length) SHADER_TEXTURES[slot] = texture;
    }

    /** The id of the texture bound to the slot, or null. */
    public static ResourceLocation getShaderTexture(int slot) { return slot >= 0 && slot < SHADER_TEXTURES.length ? SHADER_TEXTURES[slot] : null; }

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static boolean isBlendEnabled() { return blend; }
    public static void defaultBlendFunc() {}
}
