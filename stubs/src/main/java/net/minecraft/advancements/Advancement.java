// Stand-in for Minecraft (the game cannot be had here): an advancement: its criteria.
package net.minecraft.advancements;

import java.util.Set;

public record Advancement(Set<String> criteria) {}
