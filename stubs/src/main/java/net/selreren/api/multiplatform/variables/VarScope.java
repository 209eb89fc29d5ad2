// Stand-in for the mod's companion library (not available here): where the values of a variable class live: one instance for the world (saved with the overworld), or one per player (kept across deaths and reconnections).
package net.selreren.api.multiplatform.variables;

public enum VarScope { MAP, PLAYER_LIFETIME }
