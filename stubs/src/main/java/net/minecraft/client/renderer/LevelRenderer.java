// Stand-in for Minecraft's client (no GPU here): draws the sky the way the game does (shader colour, sun and moon quads through a vertex consumer) and prints what ends up drawn.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import standin.Output;

/**
 * Unlike the game's sky renderer, this one fills the sun and moon vertex buffers without ever
 * drawing them and prints the sky colour, darkening, sizes and moon UVs instead; the game's stars,
 * sunrise glow and sky discs are left out entirely.
 */
public class LevelRenderer {
    private static final ResourceLocation SUN_LOCATION = ResourceLocation.withDefaultNamespace("textures/environment/sun.png");
    private static final ResourceLocation MOON_LOCATION = ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");
    private final Minecraft minecraft;

    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    private static String rgba(float[] c) { return String.format("%.3f %.3f %.3f %.3f", c[0], c[1], c[2], c[3]); }

    /** Sky colour, then the sun (half size 30) and the moon (half size 20, its phase cut from the 4x2 grid). */
    public void renderSky(Matrix4f projectionMatrix, Matrix4f frustumMatrix, float partialTick, Camera camera, boolean isFoggy, Runnable skyFogSetup) {
        skyFogSetup.run();
        ClientLevel level = minecraft.level;
        if (isFoggy || level == null) return;
        float darken = level.getSkyDarken(partialTick), timeOfDay = level.getTimeOfDay(partialTick);
        Output.line("sky", String.format("darken %.3f time %.3f", darken, timeOfDay));

        Vec3 sky = level.getSkyColor(camera.getPosition(), partialTick);
        RenderSystem.setShaderColor((float) sky.x, (float) sky.y, (float) sky.z, 1.0F);
        Output.line("sky", "color " + rgba(RenderSystem.getShaderColor()));

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F - level.getRainLevel(partialTick));
        Matrix4f pose = new Matrix4f(frustumMatrix).rotateY((float) Math.toRadians(-90.0)).rotateX((float) Math.toRadians(timeOfDay * 360.0F));

        float size = 30.0F;
        RenderSystem.setShaderTexture(0, SUN_LOCATION);
        BufferBuilder sun = new BufferBuilder();
        sun.addVertex(pose, -size, 100.0F, -size).setUv(0.0F, 0.0F);
        sun.addVertex(pose, size, 100.0F, -size).setUv(1.0F, 0.0F);
        sun.addVertex(pose, size, 100.0F, size).setUv(1.0F, 1.0F);
        sun.addVertex(pose, -size, 100.0F, size).setUv(0.0F, 1.0F);
        Output.line("sky", String.format("sun %.1f", size));

        size = 20.0F;
        RenderSystem.setShaderTexture(0, MOON_LOCATION);
        int phase = level.getMoonPhase();
        int column = phase % 4, row = phase / 4 % 2;
        float u0 = column / 4.0F, v0 = row / 2.0F, u1 = (column + 1) / 4.0F, v1 = (row + 1) / 2.0F;
        BufferBuilder moon = new BufferBuilder();
        moon.addVertex(pose, -size, -100.0F, size).setUv(u1, v1);
        moon.addVertex(pose, size, -100.0F, size).setUv(u0, v1);
        moon.addVertex(pose, size, -100.0F, -size).setUv(u0, v0);
        moon.addVertex(pose, -size, -100.0F, -size).setUv(u1, v0);
        float[] uv = moon.uvBounds();
        Output.line("sky", String.format("moon %s size %.1f color %s uv %.3f %.3f %.3f %.3f",
                RenderSystem.getShaderTexture(0), size, rgba(RenderSystem.getShaderColor()), uv[0], uv[1], uv[2], uv[3]));

        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
