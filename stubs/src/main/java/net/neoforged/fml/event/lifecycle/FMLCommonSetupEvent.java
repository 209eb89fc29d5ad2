// Stand-in for NeoForge's FML (the loader cannot be had here): the common setup event, posted on each mod bus after registration and config loading.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
