// Stand-in for Minecraft (the game cannot be had here): /deop <player>: takes operator rights away (from the player's next command on).
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

public class DeOpCommand {
    private static final SimpleCommandExceptionType ERROR_NOT_OP = new SimpleCommandExceptionType(new LiteralMessage("Nothing changed. The player is not an operator"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("deop").requires(s -> s.hasPermission(3))
                .then(Commands.argument("targets", StringArgumentType.word())
                        .executes(c -> deopPlayer(c.getSource(), StringArgumentType.getString(c, "targets")))));
    }

    private static int deopPlayer(CommandSourceStack source, String name) throws CommandSyntaxException {
        PlayerList players = source.getServer().getPlayerList();
        if (players.getOpLevel(name) <= 0) {
            if (players.getPlayerByName(name) == null) throw OpCommand.ERROR_UNKNOWN_PLAYER.create();
            throw ERROR_NOT_OP.create();
        }
        players.deop(name);
        source.sendSuccess(() -> Component.literal("Made " + name + " no longer a server operator"), true);
        return 1;
    }
}
