// Stand-in for Forge's FML (not on Maven): the context of the mod being loaded (set by the loader around its construction and its events); configs register here.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer activeContainer;

    public static ModLoadingContext get() { return INSTANCE; }

    public ModContainer getActiveContainer() {
        if (activeContainer == null) throw new IllegalStateException("No mod is being loaded now");
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) { activeContainer = container; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModContainer container = getActiveContainer();
        container.addConfig(new ModConfig(type, spec, container.getModId()));
    }
}
