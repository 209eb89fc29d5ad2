// Stand-in for Forge's FML (not on Maven): the context of the mod being loaded (set by the loader around its construction and its events); configs register here.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The mod being loaded, null between mods. */
    public ModContainer activeContainer;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { activeContainer.getConfigs().add(new ModConfig(type, spec, activeContainer.getModId())); }
}
