/*
 * Turns 64 cursed blood in slot 0 of the player's open menu into one cursed totem in slot 1. The
 * menu must be a Supplier whose result is a Map of slots keyed by index; any other menu makes the
 * method return silently. After the swap it plays a sound, flags a CurseBloodedGUIMenu as crafted,
 * marks both slot containers changed and calls method_7623 on the menu.
 */
package net.selreren.bloodmoon.procedures.miscellanous;

import java.util.Map;
import java.util.function.Supplier;

import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3417;

public class GUItranferrerProcedure {
	public static void execute(class_1297 entity) {
		System.out.println("[Bloodmoon] GUItranferrerProcedure executed");

		if (!(entity instanceof class_1657 player))
			return;

		if (!(player.field_7512 instanceof Supplier<?> supplier))
			return;

		if (!(supplier.get() instanceof Map<?, ?> slots))
			return;

		// The int literals box to Integer keys, so the map must be keyed by Integer for these
		// lookups to find anything.
		class_1735 cursedBloodSlot = (class_1735) slots.get(0);
		class_1735 totemSlot = (class_1735) slots.get(1);
		if (cursedBloodSlot == null || totemSlot == null)
			return;

		class_1799 cursedBlood = cursedBloodSlot.method_7677();
		if (cursedBlood.method_7947() >= 64 && cursedBlood.method_7909() == ModItems.CURSED_BLOOD) {
			System.out.println("[Bloodmoon] Cursed Blood detected in slot 0, transferring to slot 1");

			// This check runs before any blood is removed, so returning here leaves both slots
			// unchanged.
			if (totemSlot.method_7681())
				return;

			cursedBlood.method_7934(64);
			// With exactly 64 the stack empties and the slot gets class_1799.field_8037; with 70,
			// the remaining 6 are put back.
			cursedBloodSlot.method_7673(cursedBlood.method_7960() ? class_1799.field_8037 : cursedBlood);

			class_1799 cursedTotem = new class_1799(ModItems.CURSED_TOTEM);
			cursedTotem.method_7939(1);
			totemSlot.method_7673(cursedTotem);

			entity.method_5783(class_3417.field_14627, 1, 1);
			if (player.field_7512 instanceof CurseBloodedGUIMenu curseMenu) {
				curseMenu.setTotemCrafted(true);
			}
			cursedBloodSlot.field_7871.method_5431();
			totemSlot.field_7871.method_5431();
			player.field_7512.method_7623();
		}
	}
}
