// Stand-in for NeoForge's FML (the loader cannot be had here): marks a mod's main class; the loader constructs it with the mod's event bus.
package net.neoforged.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
