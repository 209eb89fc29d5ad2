// Stand-in for Minecraft (the game cannot be had here): the world border.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WorldBorder {
    public VoxelShape getCollisionShape() { return Shapes.box(-2.9999984E7, -2.9999984E7, -2.9999984E7, 2.9999984E7, 2.9999984E7, 2.9999984E7); }
}
