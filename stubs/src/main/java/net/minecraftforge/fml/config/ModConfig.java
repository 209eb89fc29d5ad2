// Stand-in for Forge's FML (not on Maven): a config a mod registered: its spec and file name (<modid>-<type>.toml).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final ForgeConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml";
    }

    public ForgeConfigSpec getSpec() { return spec; }

    public String getFileName() { return fileName; }
}
