// Stand-in for the mod's companion library (not available here): marks a class that is only registered when the game runs with a client.
package net.selreren.api.multiplatform.annotation.mod;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClientOnly {}
