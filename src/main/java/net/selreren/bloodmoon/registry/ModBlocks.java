/*
 * Holds three static class_2248 references, null until assigned; init() does nothing.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_2248;

public class ModBlocks {
	public static void init() {}
	public static class_2248 BLOODMOON_TORCH;
	public static class_2248 BLOODMOON_WALL_TORCH;

	public static class_2248 CURSED_BLOCK;
}
