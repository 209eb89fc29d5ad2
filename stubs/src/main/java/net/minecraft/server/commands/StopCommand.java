// Stand-in for Minecraft (the game cannot be had here): /stop: saves and stops the server.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class StopCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("stop").requires(s -> s.hasPermission(4))
                .executes(c -> {
                    c.getSource().sendSuccess(() -> Component.literal("Stopping the server"), true);
                    c.getSource().getServer().stopServer();
                    return 1;
                }));
    }
}
