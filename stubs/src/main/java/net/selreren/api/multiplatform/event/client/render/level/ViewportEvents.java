// Stand-in for the mod's companion library (not available here): camera events: the fog colour and the fog planes and shape, changed in place in the game's arrays (planes: near, far, shape ordinal).
package net.selreren.api.multiplatform.event.client.render.level;

import com.mojang.blaze3d.shaders.FogShape;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class ViewportEvents {
    public static class ComputeFogColor extends ObliviousEvent {
        private final float[] rgb;

        public ComputeFogColor(float[] rgb) { this.rgb = rgb; }
        public float getRed() { return rgb[0]; }
        public float getGreen() { return rgb[1]; }
        public float getBlue() { return rgb[2]; }
        public void setRed(float red) { rgb[0] = red; }
        public void setGreen(float green) { rgb[1] = green; }
        public void setBlue(float blue) { rgb[2] = blue; }
    }

    /** Applied when changed or canceled. */
    public static class RenderFog extends ObliviousEvent {
        private final float[] planes;

        public RenderFog(float[] planes) { this.planes = planes; }
        public float getNearPlaneDistance() { return planes[0]; }
        public float getFarPlaneDistance() { return planes[1]; }
        public void setNearPlaneDistance(float near) { planes[0] = near; }
        public void setFarPlaneDistance(float far) { planes[1] = far; }
        public void setFogShape(FogShape shape) { planes[2] = shape.ordinal(); }
    }
}
