// Stand-in for Minecraft (the game cannot be had here): a block shape (one box, in block units).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB box;

    public VoxelShape(AABB box) { this.box = box; }
    public AABB bounds() { return box; }
    public boolean isEmpty() { return box.maxX <= box.minX || box.maxY <= box.minY || box.maxZ <= box.minZ; }
    @Override public String toString() { return "box[" + box.minX + "," + box.minY + "," + box.minZ + " - " + box.maxX + "," + box.maxY + "," + box.maxZ + "]"; }
}
