// Stand-in for Minecraft (the game cannot be had here): a structure type.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

public abstract class Structure {
    /** The pieces of one start of this structure at the origin. */
    public abstract StructureStart generate(BlockPos origin);
}
