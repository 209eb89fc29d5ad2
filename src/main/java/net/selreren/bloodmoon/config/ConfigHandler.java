/*
 * Builds the mod's common Forge config. The static block runs the Common constructor on one
 * builder and only then builds COMMON_SPEC, so all five values are defined inside the spec.
 * register() hands that spec to Forge as the COMMON config, and the IntValue fields are read after
 * it loads.
 */
package net.selreren.bloodmoon.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigHandler {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must be constructed before build(), because the built spec holds only the entries
        // already defined on the builder.
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static void register() {
        // A COMMON-type config is loaded on both client and server, so both sides read the same
        // values.
        net.minecraftforge.fml.ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, COMMON_SPEC);
    }

    public static class Common {
        public final ForgeConfigSpec.IntValue scanDepth;
        public final ForgeConfigSpec.IntValue chunksPerBatch;
        public final ForgeConfigSpec.IntValue delayPerBatch;
        public final ForgeConfigSpec.IntValue pendingChunkScansPerTick;
        public final ForgeConfigSpec.IntValue torchScanRange;

        public Common(ForgeConfigSpec.Builder builder) {
            // Every entry sits under the "general" section until pop() closes it at the end of the
            // constructor; entries added after pop() would land at the top level.
            builder.comment("Bloodmoon common config settings").push("general");
            this.scanDepth = builder
                    .comment("Vertical scan depth from the heightmap")
                    .defineInRange("scanDepth", 30, 1, 256);
    
            this.chunksPerBatch = builder
                    .comment("How many chunks to process per batch")
                    .defineInRange("chunksPerBatch", 6, 1, 64);
    
            // delayPerBatch is the only value whose minimum is 0, which allows no wait between
            // batches; every other value has a minimum of 1.
            this.delayPerBatch = builder
                    .comment("Ticks to wait between batches")
                    .defineInRange("delayPerBatch", 4, 0, 1000);
            this.pendingChunkScansPerTick = builder
                    .comment("Number of pending chunk scans per tick")
                    .defineInRange("pendingChunkScansPerTick", 3, 1, 64);
            this.torchScanRange = builder
                    .comment("Maximum vertical range for torch scanning from surface heightmaps.")
                    .defineInRange("torchScanRange", 20, 1, 64);
            builder.pop();
        }
    }
}
