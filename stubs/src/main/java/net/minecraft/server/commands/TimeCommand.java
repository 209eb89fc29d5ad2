// Stand-in for Minecraft (the game cannot be had here): /time set|add|query daytime (the methods the time mixin hooks).
package net.minecraft.server.commands;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.literal;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public class TimeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only day and night are named under set and only daytime under query, while Minecraft
        // also offers noon, midnight, gametime and day, and takes times with d, s or t units.
        dispatcher.register(literal("time").requires(s -> s.hasPermission(2))
                .then(literal("set")
                        .then(literal("day").executes(c -> setTime(c.getSource(), 1000)))
                        .then(literal("night").executes(c -> setTime(c.getSource(), 13000)))
                        .then(argument("time", integer(0)).executes(c -> setTime(c.getSource(), getInteger(c, "time")))))
                .then(literal("add").then(argument("time", integer(0)).executes(c -> addTime(c.getSource(), getInteger(c, "time")))))
                .then(literal("query").then(literal("daytime").executes(c -> queryTime(c.getSource(), getDayTime(c.getSource().getLevel()))))));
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
