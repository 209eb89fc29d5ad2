/*
 * Swaps vanilla torch blocks for bloodmoon variants and runs a flicker toggle. A swap happens
 * either at once when a torch is placed, or through a per-level queue that deferReplacement fills
 * and processDeferred drains in bounded batches. clearForWorld throws away a level's queue. The
 * flicker state is held in static fields, so there is one state no matter which level is passed;
 * updateFlickerBurst moves it forward once per call and getFlickState reads it.
 */
package net.selreren.bloodmoon.util.common;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.selreren.bloodmoon.registry.ModBlocks;
import net.selreren.bloodmoon.util.performance.PerformanceManager;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

/**
 * Manages torch replacements and flicker animation during bloodmoons.
 */
public class BloodmoonTorchManager {

    /**
     * One queue per level, created when first needed; concurrent collections let entries be added
     * and polled without outside locking.
     */
    private static final Map<class_3218, Queue<DeferredTorch>> DEFERRED_TORCHES = new ConcurrentHashMap<>();

    /**
     * Queues a deferred torch replacement task.
     */
    public static void deferReplacement(class_3218 level, class_2338 pos, class_2680 originalState) {
        // Duplicates are not filtered; if a position is queued twice, the second entry finds the
        // bloodmoon block already there, matches neither branch and changes nothing.
        DEFERRED_TORCHES.computeIfAbsent(level, l -> new ConcurrentLinkedQueue<>())
                .add(new DeferredTorch(pos, originalState));
    }

    /**
     * Processes the deferred torch queue, limited by PerformanceManager values.
     */
    public static void processDeferred(class_3218 level) {
        Queue<DeferredTorch> torches = DEFERRED_TORCHES.get(level);
        if (torches == null || torches.isEmpty()) return;

        // If getChunksPerBatch returns 4, up to 400 entries are handled per call and the rest wait
        // for later calls; a return of 0 handles none.
        int limit = PerformanceManager.getChunksPerBatch() * 100;
        int processed = 0;

        while (!torches.isEmpty() && processed < limit) {
            DeferredTorch torch = torches.poll();
            // poll can still return null if the queue emptied after the isEmpty check.
            if (torch == null) continue;

            // The block is read again when the entry is processed, so a position that no longer
            // holds either vanilla block is skipped but still counts toward the limit.
            class_2680 current = level.method_8320(torch.pos());

            if (current.method_27852(class_2246.field_10336)) {
                level.method_8652(torch.pos(), ModBlocks.BLOODMOON_TORCH.method_9564(), class_2248.field_31036);
            } else if (current.method_27852(class_2246.field_10099)) {
                // The wall variant copies the class_2741.field_12481 value from the old state so
                // the new block keeps that property.
                class_2680 newState = ModBlocks.BLOODMOON_WALL_TORCH.method_9564()
                        .method_11657(class_2741.field_12481,
                                current.method_11654(class_2741.field_12481));
                level.method_8652(torch.pos(), newState, class_2248.field_31036);
            }

            processed++;
        }
    }

    private record DeferredTorch(class_2338 pos, class_2680 originalState) {}

    /**
     * Handles immediate torch placement during bloodmoon.
     */
    public static void handleTorchPlacement(class_3218 world, class_2338 pos, class_2680 placed) {
        if (placed.method_27852(class_2246.field_10336)) {
            // Skips the write when the bloodmoon torch is already present, so repeated calls don't
            // reset the block.
            if (!world.method_8320(pos).method_27852(ModBlocks.BLOODMOON_TORCH)) {
                world.method_8652(pos, ModBlocks.BLOODMOON_TORCH.method_9564(), class_2248.field_31036);
            }
        } else if (placed.method_27852(class_2246.field_10099)) {
            class_2680 newState = ModBlocks.BLOODMOON_WALL_TORCH.method_9564()
                    .method_11657(class_2383.field_11177, placed.method_11654(class_2741.field_12481));

            // Only the block type is compared, so an existing bloodmoon wall torch with a
            // different property value is left as it is.
            if (!world.method_8320(pos).method_27852(newState.method_26204())) {
                world.method_8652(pos, newState, class_2248.field_31036);
            }
        }
    }

    public static boolean getFlickState() {
        return flickState;
    }

    private static boolean flickState = true; // default to on
    /**
     * Counts down the calls left before the next burst can begin.
     */
    private static int burstCooldown = 0;
    /**
     * Number of toggles still due in the current burst.
     */
    private static int burstCountRemaining = 0;
    /**
     * Counts down the calls left before the next toggle within a burst.
     */
    private static int burstDelay = 0;

    /** Randomized flicker burst system. Called every server tick. */
    public static void updateFlickerBurst(class_3218 world) {
        // Trace: once the cooldown reaches 0 and the count is 3, the state toggles and the count
        // drops to 2 with a 5 to 10 call delay. It toggles again to reach 1, then toggles a third
        // time to reach 0 and sets a 40 to 100 call cooldown. An odd count leaves flickState the
        // reverse of how it started, and the next burst begins from there.
        if (burstCooldown > 0) {
            burstCooldown--;
            return;
        }

        if (burstCountRemaining <= 0) {
            burstCountRemaining = 2 + world.field_9229.method_43048(4); // 2-5 flickers per burst
            burstDelay = 0;
        }

        if (burstDelay > 0) {
            burstDelay--;
            return;
        }

        flickState = !flickState;
        burstCountRemaining--;

        if (burstCountRemaining > 0) {
            burstDelay = 5 + world.field_9229.method_43048(6); // short interval between flickers
        } else {
            burstCooldown = 40 + world.field_9229.method_43048(61); // long pause after burst
        }
    }


    /**
     * Only the pending queue is dropped; the static flicker fields are not touched.
     */
    public static void clearForWorld(class_3218 level) {
        DEFERRED_TORCHES.remove(level);
    }
}
