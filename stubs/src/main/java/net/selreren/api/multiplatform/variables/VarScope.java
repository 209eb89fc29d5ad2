// Stand-in for the mod's companion library (not available here): where the values of a variable class live.
package net.selreren.api.multiplatform.variables;

public enum VarScope {
    /** One instance for the whole world (all dimensions), saved with the overworld. */
    MAP,
    /** One instance per player, kept across deaths and reconnections, saved with the world. */
    PLAYER_LIFETIME
}
