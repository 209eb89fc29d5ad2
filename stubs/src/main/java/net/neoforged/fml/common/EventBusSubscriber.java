// Stand-in for NeoForge's FML (the loader cannot be had here): marks a class whose static @SubscribeEvent methods the loader registers, each on the bus its event belongs to.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** Empty: the first mod of the root that holds the class. */
    String modid() default "";

    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
