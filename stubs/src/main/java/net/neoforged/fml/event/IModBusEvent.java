// Stand-in for NeoForge's FML (the loader cannot be had here): marks events that are posted on a mod's own bus rather than the game bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
