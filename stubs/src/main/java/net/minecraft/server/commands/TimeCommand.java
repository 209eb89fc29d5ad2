// Stand-in for Minecraft (the game cannot be had here): /time set|add|query (the methods the time mixin hooks).
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class TimeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("time").requires(s -> s.hasPermission(2))
                .then(Commands.literal("set")
                        .then(Commands.literal("day").executes(c -> setTime(c.getSource(), 1000)))
                        .then(Commands.literal("night").executes(c -> setTime(c.getSource(), 13000)))
                        .then(Commands.argument("time", IntegerArgumentType.integer(0)).executes(c -> setTime(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
                .then(Commands.literal("add")
                        .then(Commands.argument("time", IntegerArgumentType.integer(0)).executes(c -> addTime(c.getSource(), IntegerArgumentType.getInteger(c, "time")))))
                .then(Commands.literal("query")
                        .then(Commands.literal("daytime").executes(c -> queryTime(c.getSource(), getDayTime(c.getSource().getLevel()))))
                        .then(Commands.literal("gametime").executes(c -> queryTime(c.getSource(), (int) (c.getSource().getLevel().getGameTime() % Integer.MAX_VALUE))))));
    }

    private static int getDayTime(ServerLevel level) { return (int) (level.getDayTime() % 24000L); }

    private static int queryTime(CommandSourceStack source, int time) {
        source.sendSuccess(() -> Component.translatable("commands.time.query", time), false);
        return time;
    }

    public static int setTime(CommandSourceStack source, int time) {
        for (ServerLevel level : source.getServer().getAllLevels()) level.setDayTime(time);
        source.sendSuccess(() -> Component.translatable("commands.time.set", time), true);
        return getDayTime(source.getLevel());
    }

    public static int addTime(CommandSourceStack source, int time) {
        for (ServerLevel level : source.getServer().getAllLevels()) level.setDayTime(level.getDayTime() + time);
        int now = getDayTime(source.getLevel());
        source.sendSuccess(() -> Component.translatable("commands.time.set", now), true);
        return now;
    }
}
