/*
 * Truncates a requested Long Night duration to whole ticks, caps it at 48000, stores it as
 * nightEnd in the shared map variables, syncs them and tells the command source the result if one
 * was given.
 */
package net.selreren.bloodmoon.util.common;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1936;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BloodmoonCommandUtils {
    public static void setLongNightDuration(class_1936 world, class_3222 source, double value) {
        int ticks = (int) value;
        // Only an upper cap applies: 60000.7 truncates to 60000 and then becomes 48000.
        if (ticks > 48000) ticks = 48000;

        ObliviousVariables.getMapVars(world, MapVariables.class).nightEnd = ticks;
        ObliviousVariables.sync(world);

        if (source != null) {
            source.method_43496(class_2561.method_43470("§eLong Night duration set to " + ticks + " ticks."));
        }
    }
}
