package net.selreren.bloodmoon.forge.config;

import net.selreren.bloodmoon.config.BloodmoonCommonConfig;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Handles the Forge Config Spec for the Bloodmoon mod.
 * <p>
 * Defines and manages all common config entries:
 * - Scan depth from heightmap
 * - Chunks processed per batch
 * - Delay between batch cycles
 * - Torch scanning behavior
 * <p>
 * Values are copied into {@link BloodmoonCommonConfig} by {@link #bake()}.
 */
public class ConfigHandler {

    /**
     * Underlying Forge config spec.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Config instance used to access values.
     */
    private static final Common COMMON;

    // Build the config when the class is first loaded
    static {
        // COMMON must be constructed before build(), because its constructor defines the entries.
        // Both exist once the class loads, so register() always has a spec to pass.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    /**
     * Registers the config with Forge.
     * Called during mod initialization.
     */
    public static void register() {
        // Registered as COMMON type, so the same spec applies on client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }

    /**
     * Bakes config values into {@link BloodmoonCommonConfig}.
     * Call this on {@link net.minecraftforge.fml.event.config.ModConfigEvent.Loading}.
     */
    public static void bake() {
        // Must run only after the config has loaded, because Forge config values throw if read
        // earlier. Each call overwrites all five shared fields.
        BloodmoonCommonConfig.scanDepth = COMMON.scanDepth.get();
        BloodmoonCommonConfig.chunksPerBatch = COMMON.chunksPerBatch.get();
        BloodmoonCommonConfig.delayPerBatch = COMMON.delayPerBatch.get();
        BloodmoonCommonConfig.pendingChunkScansPerTick = COMMON.pendingChunkScansPerTick.get();
        BloodmoonCommonConfig.torchScanRange = COMMON.torchScanRange.get();
    }

    /**
     * Inner class holding config entries and their metadata.
     */
    public static class Common {

        /**
         * All entries are assigned once, in the constructor, while the builder is inside the
         * "general" section.
         */
        public final ForgeConfigSpec.IntValue scanDepth;
        public final ForgeConfigSpec.IntValue chunksPerBatch;
        public final ForgeConfigSpec.IntValue delayPerBatch;
        public final ForgeConfigSpec.IntValue pendingChunkScansPerTick;
        public final ForgeConfigSpec.IntValue torchScanRange;

        /**
         * Defines all config entries with detailed comments and bounds.
         *
         * @param builder Forge config builder
         */
        public Common(ForgeConfigSpec.Builder builder) {
            // Every entry below is nested under "general". The push must be matched by the pop
            // before build().
            builder.comment("Bloodmoon common config settings").push("general");

            // For example, scanDepth defaults to 30 and accepts 1 to 256.
            scanDepth = builder
                    .comment("Vertical scan depth from the heightmap")
                    .defineInRange("scanDepth", 30, 1, 256);

            chunksPerBatch = builder
                    .comment("How many chunks to process per batch")
                    .defineInRange("chunksPerBatch", 6, 1, 64);

            // delayPerBatch is the only entry whose minimum is 0 instead of 1.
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
