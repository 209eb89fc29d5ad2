// Stand-in for Blaze3D's VertexConsumer (no GPU here): where vertices of a shape are sent.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setUv(float u, float v);

    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, z));
        return addVertex(p.x, p.y, p.z);
    }
}
