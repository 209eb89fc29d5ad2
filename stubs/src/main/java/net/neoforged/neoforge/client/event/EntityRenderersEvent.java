// Stand-in for NeoForge (the loader cannot be had here): client mod-bus events about entity and block entity renderers; RegisterRenderers is posted once when the client starts.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {}
}
