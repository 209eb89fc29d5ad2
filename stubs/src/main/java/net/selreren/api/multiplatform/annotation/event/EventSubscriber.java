// Stand-in for the mod's companion library (not available here): marks a class whose @Subscribes methods the bootstrap registers.
package net.selreren.api.multiplatform.annotation.event;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventSubscriber {}
