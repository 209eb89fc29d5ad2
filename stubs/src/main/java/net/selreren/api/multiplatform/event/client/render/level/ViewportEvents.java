// Stand-in for the mod's companion library (not available here): camera events: the fog colour (changeable) and the fog planes and shape (applied when changed or canceled).
package net.selreren.api.multiplatform.event.client.render.level;

import com.mojang.blaze3d.shaders.FogShape;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class ViewportEvents {
    private ViewportEvents() {}

    public static class ComputeFogColor extends ObliviousEvent {
        private final float partialTick;
        private float red, green, blue;

        public ComputeFogColor(float partialTick, float red, float green, float blue) {
            this.partialTick = partialTick;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getPartialTick() { return partialTick; }
        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    public static class RenderFog extends ObliviousEvent {
        private final float partialTick;
        private float nearPlaneDistance, farPlaneDistance;
        private FogShape fogShape;

        public RenderFog(float partialTick, float near, float far, FogShape shape) {
            this.partialTick = partialTick;
            this.nearPlaneDistance = near;
            this.farPlaneDistance = far;
            this.fogShape = shape;
        }

        public float getPartialTick() { return partialTick; }
        public float getNearPlaneDistance() { return nearPlaneDistance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
        public FogShape getFogShape() { return fogShape; }
        public void setNearPlaneDistance(float near) { this.nearPlaneDistance = near; }
        public void setFarPlaneDistance(float far) { this.farPlaneDistance = far; }
        public void setFogShape(FogShape shape) { this.fogShape = shape; }
    }
}
