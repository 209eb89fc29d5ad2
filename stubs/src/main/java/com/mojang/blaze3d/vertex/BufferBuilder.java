// Stand-in for Blaze3D's BufferBuilder (no GPU here): records the vertices it receives (x, y, z, u, v) so the drawn shape can be read back.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(new float[] {x, y, z, 0, 0});
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        float[] last = vertices.get(vertices.size() - 1);
        last[3] = u;
        last[4] = v;
        return this;
    }

    /** The smallest and largest u and v received: u0 v0 u1 v1. */
    public float[] uvBounds() {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] v : vertices) {
            box[0] = Math.min(box[0], v[3]);
            box[1] = Math.min(box[1], v[4]);
            box[2] = Math.max(box[2], v[3]);
            box[3] = Math.max(box[3], v[4]);
        }
        return box;
    }
}
