// Stand-in for Blaze3D's BufferBuilder (no GPU here): records the vertices it receives (position, uv, colour) so the drawn shape can be read back.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One recorded vertex: x, y, z, u, v, r, g, b, a. */
    public static final class Vertex {
        public float x, y, z, u, v, r = 1, g = 1, b = 1, a = 1;
    }

    private final List<Vertex> vertices = new ArrayList<>();

    public List<Vertex> vertices() { return vertices; }

    private Vertex last() {
        if (vertices.isEmpty()) throw new IllegalStateException("no vertex started");
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x;
        v.y = y;
        v.z = z;
        vertices.add(v);
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public VertexConsumer setColor(float r, float g, float b, float a) {
        Vertex v = last();
        v.r = r;
        v.g = g;
        v.b = b;
        v.a = a;
        return this;
    }

    /** The smallest and largest u and v received: u0 v0 u1 v1. */
    public float[] uvBounds() {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Vertex v : vertices) {
            box[0] = Math.min(box[0], v.u);
            box[1] = Math.min(box[1], v.v);
            box[2] = Math.max(box[2], v.u);
            box[3] = Math.max(box[3], v.v);
        }
        return box;
    }
}
