// Stand-in for NeoForge's FML (the loader cannot be had here): mod-bus events posted when one of the mod's configs is loaded or reloaded from its file.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;

/** Not abstract, so that one listener can take every kind (the bus refuses listeners of abstract event classes). */
public class ModConfigEvent extends Event implements IModBusEvent {
    private final ModConfig config;

    protected ModConfigEvent(ModConfig config) { this.config = config; }

    public ModConfig getConfig() { return config; }

    /** The config was read for the first time. */
    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }

    /** The config file changed and was read again. */
    public static class Reloading extends ModConfigEvent {
        public Reloading(ModConfig config) { super(config); }
    }
}
