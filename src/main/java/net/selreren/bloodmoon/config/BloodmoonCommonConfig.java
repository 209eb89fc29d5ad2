/*
 * Static, mutable defaults for the chunk scanner's batch size, batch delay, scans per tick and
 * depth, plus the torch flicker scan range.
 */
package net.selreren.bloodmoon.config;

public class BloodmoonCommonConfig {
    //Scanner config
    public static int scanDepth = 30;
    public static int chunksPerBatch = 6;
    public static int delayPerBatch = 4;
    public static int pendingChunkScansPerTick = 3;

    //Torch flicker scanner
    public static int torchScanRange = 20;
}
