/*
 * Registers the bloodmoon command when the platform's command-registration event fires. The
 * command has two leaves, moon_event end and moon_event start. Each takes the world from the
 * command source and hands it to the matching end or start procedure. The whole tree sits behind a
 * requires check that passes 2 to the source's method_9259.
 */
package net.selreren.bloodmoon.command;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.bloodmoon.procedures.commands.EndBloodmoonCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.StartBloodmoonCommandProcedure;
import net.minecraft.class_1937;
import net.minecraft.class_2170;

@EventSubscriber
public class BloodmoonCommand {
	@Subscribes
	public static void registerCommand(CommandsEvents.RegisterCommandsEvent event) {
		event.dispatcher.register(class_2170.method_9247("bloodmoon").requires(s -> s.method_9259(2)).then(class_2170.method_9247("moon_event").then(class_2170.method_9247("end").executes(arguments -> {
			class_1937 world = arguments.getSource().method_9225();

			EndBloodmoonCommandProcedure.execute(world);
			// Both executors return 0 to the dispatcher as their result, whatever the procedure
			// did.
			return 0;
		})).then(class_2170.method_9247("start").executes(arguments -> {
			class_1937 world = arguments.getSource().method_9225();

			StartBloodmoonCommandProcedure.execute(world);
			return 0;
		}))));
	}
}
