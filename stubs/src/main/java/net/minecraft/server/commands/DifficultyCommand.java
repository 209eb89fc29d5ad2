// Stand-in for Minecraft (the game cannot be had here): /difficulty [peaceful|easy|normal|hard]: shows or sets the world's difficulty.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.WorldData;
import net.minecraft.world.Difficulty;

public class DifficultyCommand {
    private static final DynamicCommandExceptionType ERROR_ALREADY = new DynamicCommandExceptionType(name -> new LiteralMessage("The difficulty did not change; it is already set to " + name));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("difficulty").requires(s -> s.hasPermission(2));
        for (Difficulty difficulty : Difficulty.values()) {
            command.then(Commands.literal(difficulty.getKey()).executes(c -> setDifficulty(c.getSource(), difficulty)));
        }
        dispatcher.register(command.executes(c -> {
            Difficulty now = c.getSource().getServer().getWorldData().difficulty;
            c.getSource().sendSuccess(() -> Component.literal("The difficulty is " + name(now)), false);
            return now.ordinal();
        }));
    }

    private static int setDifficulty(CommandSourceStack source, Difficulty difficulty) throws CommandSyntaxException {
        WorldData data = source.getServer().getWorldData();
        if (data.difficulty == difficulty) throw ERROR_ALREADY.create(name(difficulty));
        data.difficulty = difficulty;
        source.sendSuccess(() -> Component.literal("The difficulty has been set to " + name(difficulty)), true);
        return 0;
    }

    private static String name(Difficulty difficulty) { return VanillaCommands.titleCase(difficulty.getKey()); }
}
