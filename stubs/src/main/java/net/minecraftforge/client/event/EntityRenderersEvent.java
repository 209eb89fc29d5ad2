// Stand-in for Forge's client (not on Maven): mod-bus renderer events; RegisterRenderers is posted once during the client start.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {}
}
