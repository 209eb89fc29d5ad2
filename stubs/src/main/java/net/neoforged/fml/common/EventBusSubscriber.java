// Stand-in for NeoForge's FML (the loader cannot be had here): marks a class whose static @SubscribeEvent methods the loader registers, each on the bus its event belongs to.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** The mod the class belongs to; empty means the mod whose files hold it. */
    String modid() default "";

    /** The sides on which the class is registered. */
    Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
