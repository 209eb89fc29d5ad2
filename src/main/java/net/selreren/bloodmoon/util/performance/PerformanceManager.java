/*
 * Turns the server's average tick time and JVM heap use into scan-throttling numbers. update picks
 * one tier, overwrites the static fields from the config baselines, and the getters return those
 * fields. The fields read zero until update first runs. A limit given to setDynamicScanLimit lasts
 * only until the next update clears it.
 */
package net.selreren.bloodmoon.util.performance;

import net.selreren.bloodmoon.config.BloodmoonCommonConfig;
import net.minecraft.server.MinecraftServer;

public class PerformanceManager {
    private static int chunksPerBatch;
    private static int delayPerBatch;
    private static int pendingChunkScansPerTick;
    private static int scanDepth;
    private static int dynamicScanLimit = -1;

    public static void update(MinecraftServer server) {
        // Example: an average of 50_000_000 ns becomes 50.0 ms, which lands in the severe-lag
        // tier.
        double avgTick = server.method_54834() / 1_000_000.0; // ms/tick moyen (the server reports nanoseconds)

        int baseChunks = BloodmoonCommonConfig.chunksPerBatch;
        int baseDelay = BloodmoonCommonConfig.delayPerBatch;
        int basePending = BloodmoonCommonConfig.pendingChunkScansPerTick;
        int baseDepth = BloodmoonCommonConfig.scanDepth;

        // Check memory usage
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long maxMemory = Runtime.getRuntime().maxMemory();
        double usageRatio = (double) usedMemory / maxMemory;
        
        // Tiers are tested from the top down, so heap pressure wins over any tick time. With
        // baseChunks 8 at 35 ms the result is max(3, 5) = 5 chunks and the delay is base + 3. With
        // baseChunks 4 at 50 ms the floor gives 2 chunks.
        if (usageRatio > 0.9) {
            // If memory > 90%, drastically reduce everything
            chunksPerBatch = 1;
            delayPerBatch = baseDelay + 10;
            pendingChunkScansPerTick = 1;
        } else if (avgTick > 45) {
            // Severe lag
            chunksPerBatch = Math.max(2, baseChunks - 4);
            delayPerBatch = baseDelay + 5;
            pendingChunkScansPerTick = 1;
        } else if (avgTick > 30) {
            // Heavy lag
            chunksPerBatch = Math.max(3, baseChunks - 3);
            delayPerBatch = baseDelay + 3;
            pendingChunkScansPerTick = 1;
        } else if (avgTick > 20) {
            // Moderate lag
            chunksPerBatch = Math.max(4, baseChunks - 2);
            delayPerBatch = baseDelay + 2;
            pendingChunkScansPerTick = 2;
        } else {
            // Normal performance
            chunksPerBatch = baseChunks;
            delayPerBatch = baseDelay;
            pendingChunkScansPerTick = basePending;
        }

        scanDepth = baseDepth;
        // Any dynamic limit is cleared here, so callers must set it again after each update.
        dynamicScanLimit = -1; 
    }
    
    public static void setDynamicScanLimit(int value) {
        dynamicScanLimit = value;
    }

    public static int getChunksPerBatch() {
        return chunksPerBatch;
    }

    public static int getDelayPerBatch() {
        return delayPerBatch;
    }

    public static int getPendingChunkScansPerTick() {
        // Only a positive limit applies, and it can only lower the tier value. A tier value of 2
        // with limit 1 returns 1, while a limit of 0 or -1 is ignored.
        if (dynamicScanLimit > 0) {
            return Math.min(pendingChunkScansPerTick, dynamicScanLimit);
        }
        return pendingChunkScansPerTick;
    }

    public static int getScanDepth() {
        return scanDepth;
    }
}
