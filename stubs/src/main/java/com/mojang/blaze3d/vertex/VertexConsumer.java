// Stand-in for Blaze3D's VertexConsumer (no GPU here): where vertices of a shape are sent.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setUv(float u, float v);
    VertexConsumer setColor(float r, float g, float b, float a);

    /** The position transformed by the pose matrix. */
    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, z));
        return addVertex(p.x, p.y, p.z);
    }
}
