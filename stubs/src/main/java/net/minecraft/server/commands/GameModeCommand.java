// Stand-in for Minecraft (the game cannot be had here): /gamemode <mode> [targets].
package net.minecraft.server.commands;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class GameModeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.literal("gamemode").requires(s -> s.hasPermission(2));
        for (GameType mode : GameType.values()) {
            command.then(Commands.literal(mode.getName())
                    .executes(c -> setMode(c.getSource(), List.of(c.getSource().getPlayerOrException()), mode))
                    .then(Commands.argument("target", EntityArgument.players())
                            .executes(c -> setMode(c.getSource(), EntityArgument.getPlayers(c, "target"), mode))));
        }
        dispatcher.register(command);
    }

    /** Changes the players not already in the mode; returns how many changed. */
    private static int setMode(CommandSourceStack source, Collection<ServerPlayer> players, GameType mode) {
        String modeName = VanillaCommands.titleCase(mode.getName()) + " Mode";
        int changed = 0;
        for (ServerPlayer player : players) {
            if (player.gameMode() == mode) continue;
            player.setGameMode(mode);
            changed++;
            if (source.getEntity() == player) {
                source.sendSuccess(() -> Component.literal("Set own game mode to " + modeName), true);
            } else {
                player.sendSystemMessage(Component.literal("Your game mode has been updated to " + modeName));
                source.sendSuccess(() -> Component.literal("Set " + VanillaCommands.name(player) + "'s game mode to " + modeName), true);
            }
        }
        return changed;
    }
}
