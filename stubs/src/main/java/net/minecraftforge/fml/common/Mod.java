// Stand-in for Forge's FML (not on Maven): marks the mod's main class (constructed by the loader) and, nested, classes whose static @SubscribeEvent methods the loader registers on a bus.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /** Empty: the first mod of the file the class is in. */
        String modid() default "";

        Bus bus() default Bus.FORGE;

        /** The physical sides on which the class is registered. */
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        /** FORGE: the game bus, MinecraftForge.EVENT_BUS; MOD: the mod's own bus. */
        enum Bus { FORGE, MOD }
    }
}
