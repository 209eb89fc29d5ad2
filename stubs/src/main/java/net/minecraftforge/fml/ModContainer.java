// Stand-in for Forge's FML (not on Maven): one loaded mod: its id, its own event bus and the configs it registered.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public record ModContainer(String getModId, IEventBus getEventBus, List<ModConfig> getConfigs) {
    public ModContainer(String modId) { this(modId, new EventBus(), new ArrayList<>()); }
}
