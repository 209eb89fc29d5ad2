// Stand-in for the mod's companion library (not available here): marks a class whose @Subscribes methods the bootstrap registers.
package net.selreren.api.multiplatform.annotation.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventSubscriber {}
