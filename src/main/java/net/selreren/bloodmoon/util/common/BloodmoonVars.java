package net.selreren.bloodmoon.util.common;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Thin accessors over ObliviousVariables for MapVariables and PlayerVars.
 */
public class BloodmoonVars {

    /** Returns the global MapVariables for the world. */
    public static MapVariables getMap(class_1937 level) {
        return ObliviousVariables.getMapVars(level, MapVariables.class);
    }

    /** Returns lifetime stats for a player. */
    public static PlayerVars getPlayerLifetime(class_1657 player) {
        return ObliviousVariables.getPlayerLifetime(player, PlayerVars.class);
    }

    /** Sync global map variables. */
    public static void syncMap(class_1937 level) {
        ObliviousVariables.sync(MapVariables.class, level);
    }

    /** Sync player lifetime. */
    public static void syncPlayer(class_1657 player) {
        // The cast requires a server player; passing a client-side player throws
        // ClassCastException.
        ObliviousVariables.sync(PlayerVars.class, (class_3222) player);
    }
}
