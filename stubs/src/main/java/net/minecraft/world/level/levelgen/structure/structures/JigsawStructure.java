// Stand-in for Minecraft (the game cannot be had here): jigsaw structures (villages): here one small hut of planks with a torch inside and one on a wall.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * The game builds jigsaw structures from template pools; this one always yields a single fixed
 * hut.
 */
public class JigsawStructure extends Structure {
    @Override
    public StructureStart generate(BlockPos origin) {
        return new StructureStart(this, List.of(new HutPiece(origin)));
    }

    static class HutPiece extends StructurePiece {
        HutPiece(BlockPos o) { super(new BoundingBox(o.getX(), o.getY(), o.getZ(), o.getX() + 4, o.getY() + 3, o.getZ() + 4)); }

        @Override
        public void postProcess(WorldGenLevel level, BoundingBox chunkBox) {
            int x0 = boundingBox.minX(), y0 = boundingBox.minY(), z0 = boundingBox.minZ();
            BlockState planks = Blocks.OAK_PLANKS.defaultBlockState();
            for (int dx = 0; dx <= 4; dx++) {
                for (int dz = 0; dz <= 4; dz++) {
                    placeBlock(level, planks, x0 + dx, y0 - 1, z0 + dz, chunkBox);
                    placeBlock(level, planks, x0 + dx, y0 + 3, z0 + dz, chunkBox);
                    boolean wall = dx == 0 || dx == 4 || dz == 0 || dz == 4;
                    for (int dy = 0; dy < 3; dy++) placeBlock(level, wall ? planks : Blocks.AIR.defaultBlockState(), x0 + dx, y0 + dy, z0 + dz, chunkBox);
                }
            }
            placeBlock(level, Blocks.TORCH.defaultBlockState(), x0 + 2, y0, z0 + 2, chunkBox);
            // Facing south, the torch rests on the plank wall at z0, so its canSurvive check
            // holds.
            placeBlock(level, Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.SOUTH), x0 + 2, y0 + 1, z0 + 1, chunkBox);
        }
    }
}
