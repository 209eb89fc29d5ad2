// Stand-in for Minecraft's client (the game cannot be had here): the camera, placed at the eyes of the entity it follows.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float xRot, yRot;

    public void setup(Entity entity) {
        position = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
        xRot = entity.getXRot();
        yRot = entity.getYRot();
    }

    public Vec3 getPosition() { return position; }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
}
