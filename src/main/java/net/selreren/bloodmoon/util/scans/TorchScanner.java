/*
 * Replaces vanilla floor and wall torches in a chunk with the mod's own torch blocks and reports
 * how many it swapped. scanTorchChunk walks all 256 columns and picks one or two vertical bands
 * around two heightmap readings. It passes each band to scanColumnBetween, which rewrites matching
 * blocks in place and returns the two counts. isSupportedStructureChunk separately checks whether
 * a chunk holds a structure start whose class name matches a village, mansion, pillager or
 * stronghold.
 */
package net.selreren.bloodmoon.util.scans;

import java.util.Set;

import net.selreren.bloodmoon.config.BloodmoonCommonConfig;
import net.selreren.bloodmoon.registry.ModBlocks;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2791;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3449;

public class TorchScanner {
    private static final Set<class_2960> SUPPORTED_STRUCTURE_IDS = Set.of(
        class_2960.method_60655("minecraft", "village_plains"),
        class_2960.method_60655("minecraft", "village_savanna"),
        class_2960.method_60655("minecraft", "village_snowy"),
        class_2960.method_60655("minecraft", "village_taiga"),
        class_2960.method_60655("minecraft", "village_desert"),
        class_2960.method_60655("minecraft", "woodland_mansion"),
        class_2960.method_60655("minecraft", "pillager_outpost"),
        class_2960.method_60655("minecraft", "stronghold")
    );

    public static int scanTorchChunk(class_3218 world, class_2818 chunk, boolean forceWorldScan) {
        class_1923 chunkPos = chunk.method_12004();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        int scanRange = BloodmoonCommonConfig.torchScanRange;
        
        int torchCount = 0;
        int wallTorchCount = 0;

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int worldX = chunkPos.method_8326() + dx;
                int worldZ = chunkPos.method_8328() + dz;

                // These are two heights from different heightmap types. When they lie within
                // scanRange of each other, one merged band covers both; otherwise each height gets
                // its own band.
                int surfaceY = world.method_8624(class_2902.class_2903.field_13202, worldX, worldZ);
                int wgY = world.method_8624(class_2902.class_2903.field_13194, worldX, worldZ);

                int delta = Math.abs(surfaceY - wgY);

                if (delta <= scanRange) {
                    // The band runs from scanRange below the lower height to one above the higher,
                    // clamped to the world's limits. Example: surfaceY 70, wgY 66 and scanRange 8
                    // give delta 4 ≤ 8, so the band is 58..71.
                    int bottom = Math.max(world.method_31607(), Math.min(surfaceY, wgY) - scanRange);
                    int top = Math.min(world.method_31600(), Math.max(surfaceY, wgY) + 1);
                    int[] result = scanColumnBetween(world, mutable, worldX, worldZ, bottom, top);
                    torchCount += result[0];
                    wallTorchCount += result[1];
                } else {
                    // A: scan surface + scanRange
                    int topA = Math.min(world.method_31600(), surfaceY + 1);
                    int bottomA = Math.max(world.method_31607(), surfaceY - scanRange);
                    int[] resA = scanColumnBetween(world, mutable, worldX, worldZ, bottomA, topA);
                    torchCount += resA[0];
                    wallTorchCount += resA[1];

                    // B: scan WG + scanRange
                    int topB = Math.min(world.method_31600(), wgY + 1);
                    int bottomB = Math.max(world.method_31607(), wgY - scanRange);
                    // Eviter double scan si ranges overlap: B keeps only its blocks outside A
                    if (bottomB <= topA && topB >= bottomA) {
                        if (bottomB < bottomA) topB = bottomA - 1; else bottomB = topA + 1;
                    }
                    // Trimming can leave B empty, in which case it is skipped.
                    if (bottomB <= topB) {
                        int[] resB = scanColumnBetween(world, mutable, worldX, worldZ, bottomB, topB);
                        torchCount += resB[0];
                        wallTorchCount += resB[1];
                    }
                }
            }
        }

        // Floor and wall counts are kept apart only inside this method; callers receive their sum.
        return torchCount + wallTorchCount;
    }


    private static int[] scanColumnBetween(class_3218 world, class_2338.class_2339 mutable, int x, int z, int minY, int maxY) {
        int torches = 0;
        int wallTorches = 0;
        
        // Both ends are inclusive. The shared mutable position is reset on all three coordinates
        // before each read, so reusing it across columns carries no stale value.
        for (int y = maxY; y >= minY; y--) {
            mutable.method_10103(x, y, z);
            class_2680 state = world.method_8320(mutable);

            if (state.method_27852(class_2246.field_10336)) {
                // This flag updates neighbours and sends the change to clients.
                world.method_8652(mutable, ModBlocks.BLOODMOON_TORCH.method_9564(), class_2248.field_31036);
                torches++;
            } else if (state.method_27852(class_2246.field_10099)) {
                // The new block takes the field_12481 value from the vanilla wall torch, so that
                // property carries over to the replacement.
                class_2680 newState = ModBlocks.BLOODMOON_WALL_TORCH.method_9564()
                        .method_11657(class_2741.field_12481, state.method_11654(class_2741.field_12481));
                world.method_8652(mutable, newState, class_2248.field_31036);
                wallTorches++;
            }
        }
        return new int[] { torches, wallTorches };
    }

    public static boolean isSupportedStructureChunk(class_3218 level, class_1923 pos) {
        class_2791 chunk = level.method_14178().method_21730(pos.field_9181, pos.field_9180);
        // A null chunk counts as unsupported.
        if (chunk == null) return false;

        for (class_3449 start : chunk.method_12016().values()) {
            if (start.method_16656() == null)
                continue;
            // Matching uses the lowercased simple class name of each start's method_16656 value,
            // so any class whose name contains one of the four words qualifies. Starts whose value
            // is null are skipped, and the first match returns at once.
            String name = start.method_16656().getClass().getSimpleName().toLowerCase();
            if (name.contains("village") || name.contains("mansion") || name.contains("pillager") || name.contains("stronghold"))
                return true;
        }
        return false;
    }
}
