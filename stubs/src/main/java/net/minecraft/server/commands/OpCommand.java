// Stand-in for Minecraft (the game cannot be had here): /op <player>: makes an online player an operator of level 4.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class OpCommand {
    private static final SimpleCommandExceptionType ERROR_ALREADY_OP = new SimpleCommandExceptionType(new LiteralMessage("Nothing changed. The player already is an operator"));
    static final SimpleCommandExceptionType ERROR_UNKNOWN_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("That player does not exist"));
    /** The level the game's server.properties gives new operators by default. */
    public static final int OP_PERMISSION_LEVEL = 4;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("op").requires(s -> s.hasPermission(3))
                .then(Commands.argument("targets", StringArgumentType.word())
                        .executes(c -> opPlayer(c.getSource(), StringArgumentType.getString(c, "targets")))));
    }

    private static int opPlayer(CommandSourceStack source, String name) throws CommandSyntaxException {
        PlayerList players = source.getServer().getPlayerList();
        ServerPlayer player = players.getPlayerByName(name);
        if (player == null) throw ERROR_UNKNOWN_PLAYER.create();
        if (players.getOpLevel(name) > 0) throw ERROR_ALREADY_OP.create();
        players.op(name, OP_PERMISSION_LEVEL);
        source.sendSuccess(() -> Component.literal("Made " + name + " a server operator"), true);
        return 1;
    }
}
