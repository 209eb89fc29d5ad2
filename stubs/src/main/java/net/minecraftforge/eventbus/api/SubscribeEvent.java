// Stand-in for Forge's event bus (not on Maven): marks a method that IEventBus.register adds as a listener of its one parameter's event type.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
