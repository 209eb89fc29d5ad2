// Stand-in for Minecraft's client (no GPU here): renders one frame by printing what it decides: fog colour and planes, the sky, the held item's model properties, the HUD.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;
import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import standin.*;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    /** The big item animation in front of the view, as a totem of undying shows. */
    public void displayItemActivation(ItemStack stack) { Output.line("totem", String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))); }

    public void render(float partialTick) {
        ClientLevel level = minecraft.level;
        if (level == null || minecraft.player == null) return;
        mainCamera.setup(minecraft.getCameraEntity());

        // The horizon fog: the fog colour 0xC0D8FF, dimmed as the sun goes down.
        float light = level.sunLight(partialTick, 0.5F);
        float[] rgb = {0xC0 / 255.0F * (light * 0.94F + 0.06F), 0xD8 / 255.0F * (light * 0.94F + 0.06F), 0xFF / 255.0F * (light * 0.91F + 0.09F)};
        Hooks.each(l -> l.fogColor(partialTick, rgb));
        Output.line("fog", String.format("color %.3f %.3f %.3f", rgb[0], rgb[1], rgb[2]));

        float far = 12 * 16.0F; // render distance: 12 chunks
        float[] planes = {far - Mth.clamp(far / 10.0F, 4.0F, 64.0F), far, FogShape.CYLINDER.ordinal()};
        Hooks.each(l -> l.renderFog(partialTick, planes));
        FogShape shape = FogShape.values()[Mth.clamp((int) planes[2], 0, FogShape.values().length - 1)];
        Output.line("fog", String.format("near %.1f far %.1f shape %s", planes[0], planes[1], shape));

        Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), 854.0F / 480.0F, 0.05F, far * 4.0F);
        Matrix4f frustum = new Matrix4f().rotateX((float) Math.toRadians(mainCamera.getXRot())).rotateY((float) Math.toRadians(mainCamera.getYRot() + 180.0F));
        minecraft.levelRenderer.renderSky(projection, frustum, partialTick, mainCamera, false, () -> {});

        // The item model in the hand reads the item's registered properties each frame.
        ItemStack stack = minecraft.player.getMainHandItem();
        if (!stack.isEmpty()) ItemProperties.getProperties(stack).forEach((id, property) -> Output.line("hand", String.format("%s %s %.3f",
                BuiltInRegistries.ITEM.getKey(stack.getItem()), id, property.call(stack, level, minecraft.player, minecraft.player.getId()))));

        GuiGraphics hud = new GuiGraphics("hud");
        Hooks.each(l -> l.renderHud(hud, partialTick));
    }
}
