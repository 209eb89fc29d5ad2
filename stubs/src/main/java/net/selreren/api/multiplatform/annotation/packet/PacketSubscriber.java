// Stand-in for the mod's companion library (not available here): marks a message class (static encode, decode, handle) that the bootstrap registers with ModMessages under its mod's id.
package net.selreren.api.multiplatform.annotation.packet;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface PacketSubscriber {
    net.selreren.api.network.MessageDirection direction();
}
