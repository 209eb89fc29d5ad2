// Stand-in for Minecraft (the game cannot be had here): /save-all [flush]: writes the world to its folder.
package net.minecraft.server.commands;

import java.io.UncheckedIOException;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class SaveAllCommand {
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to save the game (is there enough disk space?)"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("save-all").requires(s -> s.hasPermission(4))
                .executes(c -> saveAll(c.getSource()))
                .then(Commands.literal("flush").executes(c -> saveAll(c.getSource()))));
    }

    private static int saveAll(CommandSourceStack source) throws CommandSyntaxException {
        source.sendSuccess(() -> Component.literal("Saving the game (this may take a moment!)"), false);
        try {
            source.getServer().saveAll();
        } catch (UncheckedIOException e) {
            throw ERROR_FAILED.create();
        }
        source.sendSuccess(() -> Component.literal("Saved the game"), true);
        return 1;
    }
}
