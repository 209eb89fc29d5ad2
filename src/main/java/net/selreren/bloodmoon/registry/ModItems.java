/*
 * Holds four static class_1792 references, null until assigned; CURSED_BLOOD is the item
 * MobsLootBoostProcedure spawns.
 */
package net.selreren.bloodmoon.registry;

import net.minecraft.class_1792;

public class ModItems {
	public static void init() {}
	public static class_1792 CURSED_BLOOD;
	public static class_1792 CURSED_TOTEM;
	public static class_1792 BLOODMOON_TORCH;
	public static class_1792 CURSED_BLOCK;
}
