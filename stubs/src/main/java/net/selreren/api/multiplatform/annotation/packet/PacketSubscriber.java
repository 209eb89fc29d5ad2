// Stand-in for the mod's companion library (not available here): marks a message class (static encode, decode, handle) that the bootstrap registers with ModMessages.
package net.selreren.api.multiplatform.annotation.packet;

import java.lang.annotation.*;

import net.selreren.api.network.MessageDirection;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketSubscriber {
    MessageDirection direction();
    /** Channel namespace; empty = the mod id of the mod that holds the class. */
    String namespace() default "";
}
