package net.selreren.bloodmoon.procedures.commands;

import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.minecraft.class_1936;
import net.minecraft.class_3218;

public class StartBloodmoonCommandProcedure {
	/**
	 * Only a server level can start a bloodmoon; any other world is ignored.
	 */
	public static void execute(class_1936 world) {
		if (world instanceof class_3218 serverLevel) {
			BloodmoonUtils.startBloodmoon(serverLevel);
		}
	}
}
