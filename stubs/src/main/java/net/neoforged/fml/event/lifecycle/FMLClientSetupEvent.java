// Stand-in for NeoForge's FML (the loader cannot be had here): the client setup event, posted on each mod bus when the client starts.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
