/*
 * Sends a fixed list of command descriptions to a class_1657 sender, one message per line in the
 * order shown, each with flag false; null or other senders get nothing.
 */
package net.selreren.bloodmoon.procedures.commands;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class HelpCommandProcedure {
	public static void execute(class_1297 entity) {
		// Each send repeats the same class_1657 and method_8608 test, so on a world where
		// method_8608 returns true no line is sent at all.
		if (entity == null)
			return;
		// The strings use section-sign color codes: §c red and §6 gold for the tag and command
		// names, §f white and §7 gray for the descriptions.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§c[Blood Moon] §fList of available commands :"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon moon_event start §7→ Manually start a Bloodmoon"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon moon_event end §7→ End a bloodmoon"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config reset §7→ reset all actions to their default values"), false);
		// This text is not built from the settings; the "Default -> 5" matches the
		// bloodmoon_chance that ResetCommandProcedure restores and has to be edited here by hand
		// if that default changes.
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config actions EventChance <0-100> §7→ Change the chance of a Bloodmoon occuring. Default -> 5 (%)"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config particles <on/off> §7→ Enable or Disable Blood Particles (default -> on)"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config MobsBuffs <on/off> §7→ enable or disable Mobs buffs"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config MobsBuffs set [subcommands] §7→ here you can change the different probabilities of each subcategory"), false);
		if (entity instanceof class_1657 _player && !_player.method_37908().method_8608())
			_player.method_7353(class_2561.method_43470("§6/bloodmoon_config blood_drop_chance [value_percent] §7→ here you can change the probability of a Cursed Blood dropping..."), false);
	}
}
