/*
 * Defines the mod's common config with NeoForge's ModConfigSpec and copies its values into shared
 * static fields. The spec is built once, in the static initializer. register() attaches it to the
 * active mod container. bake() runs from the config load event, once values can be read from the
 * file.
 */
package net.selreren.bloodmoon.neoforge.config;

import net.selreren.bloodmoon.config.BloodmoonCommonConfig;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigHandler {
    public static final ModConfigSpec COMMON_SPEC;
    private static final Common COMMON;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static void register() {
        // Must run while this mod's container is the active loading context, as it is during the
        // mod constructor.
        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }

    public static void bake() {
        // Copies each value into BloodmoonCommonConfig, so shared code reads plain int fields. An
        // entry added to Common needs a matching line here, or its value never reaches shared
        // code.
        BloodmoonCommonConfig.scanDepth = COMMON.scanDepth.get();
        BloodmoonCommonConfig.chunksPerBatch = COMMON.chunksPerBatch.get();
        BloodmoonCommonConfig.delayPerBatch = COMMON.delayPerBatch.get();
        BloodmoonCommonConfig.pendingChunkScansPerTick = COMMON.pendingChunkScansPerTick.get();
        BloodmoonCommonConfig.torchScanRange = COMMON.torchScanRange.get();
    }

    public static class Common {
        public final ModConfigSpec.IntValue scanDepth;
        public final ModConfigSpec.IntValue chunksPerBatch;
        public final ModConfigSpec.IntValue delayPerBatch;
        public final ModConfigSpec.IntValue pendingChunkScansPerTick;
        public final ModConfigSpec.IntValue torchScanRange;

        public Common(ModConfigSpec.Builder builder) {
            // All entries sit under the general section. This push is balanced by the pop at the
            // end of the constructor.
            builder.comment("Bloodmoon common config settings").push("general");

            scanDepth = builder
                    .comment("Vertical scan depth from the heightmap")
                    .defineInRange("scanDepth", 30, 1, 256);

            chunksPerBatch = builder
                    .comment("How many chunks to process per batch")
                    .defineInRange("chunksPerBatch", 6, 1, 64);

            delayPerBatch = builder
                    .comment("Ticks to wait between batches")
                    .defineInRange("delayPerBatch", 4, 0, 1000);

            pendingChunkScansPerTick = builder
                    .comment("Number of pending chunk scans per tick")
                    .defineInRange("pendingChunkScansPerTick", 3, 1, 64);

            torchScanRange = builder
                    .comment("Maximum vertical range for torch scanning from surface heightmaps.")
                    .defineInRange("torchScanRange", 20, 1, 64);

            builder.pop();
        }
    }
}
