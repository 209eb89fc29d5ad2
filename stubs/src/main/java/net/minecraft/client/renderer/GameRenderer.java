// Stand-in for Minecraft's client (no GPU here): renders one frame by printing what it decides: fog colour and planes, the sky, the held item's model properties, the HUD.
package net.minecraft.client.renderer;

import java.util.Map;

import org.joml.Matrix4f;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import standin.Hooks;
import standin.Output;

public class GameRenderer {
    /** The client's render distance option, in chunks. */
    public static final int RENDER_DISTANCE_CHUNKS = 12;
    private static final int FOG_COLOR = 0xC0D8FF;
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public Camera getMainCamera() { return mainCamera; }
    public float getRenderDistance() { return RENDER_DISTANCE_CHUNKS * 16.0F; }

    /** The big item animation in front of the view, as a totem of undying shows. */
    public void displayItemActivation(ItemStack stack) { Output.line("totem", String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))); }

    public void render(float partialTick) {
        ClientLevel level = minecraft.level;
        if (level == null || minecraft.player == null) return;
        mainCamera.setup(minecraft.getCameraEntity());

        float[] rgb = fogColor(level, partialTick);
        Hooks.each(l -> l.fogColor(partialTick, rgb));
        Output.line("fog", String.format("color %.3f %.3f %.3f", rgb[0], rgb[1], rgb[2]));

        float far = getRenderDistance();
        float near = far - Mth.clamp(far / 10.0F, 4.0F, 64.0F);
        float[] planes = {near, far, FogShape.CYLINDER.ordinal()};
        Hooks.each(l -> l.renderFog(partialTick, planes));
        FogShape shape = FogShape.values()[Mth.clamp((int) planes[2], 0, FogShape.values().length - 1)];
        Output.line("fog", String.format("near %.1f far %.1f shape %s", planes[0], planes[1], shape));

        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), 854.0F / 480.0F, 0.05F, far * 4.0F);
        Matrix4f frustum = new Matrix4f().rotateX((float) Math.toRadians(mainCamera.getXRot())).rotateY((float) Math.toRadians(mainCamera.getYRot() + 180.0F));
        minecraft.levelRenderer.renderSky(frustum, projection, partialTick, mainCamera, false, () -> {});

        renderHeldItem(level);

        GuiGraphics hud = new GuiGraphics("hud");
        Hooks.each(l -> l.renderHud(hud, partialTick));
    }

    /** The horizon fog: the biome's fog colour, dimmed as the sun goes down. */
    private static float[] fogColor(ClientLevel level, float partialTick) {
        float light = Mth.clamp((float) Math.cos(level.getTimeOfDay(partialTick) * Math.PI * 2.0) * 2.0F + 0.5F, 0.0F, 1.0F);
        float r = (FOG_COLOR >> 16 & 0xFF) / 255.0F, g = (FOG_COLOR >> 8 & 0xFF) / 255.0F, b = (FOG_COLOR & 0xFF) / 255.0F;
        return new float[] {r * (light * 0.94F + 0.06F), g * (light * 0.94F + 0.06F), b * (light * 0.91F + 0.09F)};
    }

    /** The item model in the hand reads the item's registered properties each frame. */
    private void renderHeldItem(ClientLevel level) {
        ItemStack stack = minecraft.player.getMainHandItem();
        if (stack.isEmpty()) return;
        for (Map.Entry<ResourceLocation, ItemPropertyFunction> e : ItemProperties.getProperties(stack).entrySet()) {
            float value = e.getValue().call(stack, level, minecraft.player, minecraft.player.getId());
            Output.line("hand", String.format("%s %s %.3f", BuiltInRegistries.ITEM.getKey(stack.getItem()), e.getKey(), value));
        }
    }
}
