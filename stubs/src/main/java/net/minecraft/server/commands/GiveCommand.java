// Stand-in for Minecraft (the game cannot be had here): /give <targets> <item> [count]: fills the players' inventories and drops what does not fit.
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GiveCommand {
    private static final Dynamic2CommandExceptionType ERROR_TOO_MANY = new Dynamic2CommandExceptionType((max, item) -> new LiteralMessage("Can't give more than " + max + " of " + item));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("give").requires(s -> s.hasPermission(2))
                .then(Commands.argument("targets", EntityArgument.players())
                        .then(Commands.argument("item", ItemArgument.item())
                                .executes(c -> giveItem(c.getSource(), ItemArgument.getItem(c, "item"), EntityArgument.getPlayers(c, "targets"), 1))
                                .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                        .executes(c -> giveItem(c.getSource(), ItemArgument.getItem(c, "item"), EntityArgument.getPlayers(c, "targets"), IntegerArgumentType.getInteger(c, "count")))))));
    }

    private static int giveItem(CommandSourceStack source, Item item, Collection<ServerPlayer> targets, int count) throws CommandSyntaxException {
        int maxStack = new ItemStack(item).getMaxStackSize();
        if (count > maxStack * 100) throw ERROR_TOO_MANY.create(maxStack * 100, "[" + VanillaCommands.name(item) + "]");
        for (ServerPlayer player : targets) {
            int left = count;
            while (left > 0) {
                int size = Math.min(maxStack, left);
                left -= size;
                ItemStack stack = new ItemStack(item, size);
                if (!player.getInventory().add(stack) && !stack.isEmpty()) player.drop(stack).setPickUpDelay(0);
            }
            player.containerMenu.broadcastChanges();
        }
        String what = count + " [" + VanillaCommands.name(item) + "]";
        String who = targets.size() == 1 ? VanillaCommands.name(targets.iterator().next()) : targets.size() + " players";
        source.sendSuccess(() -> Component.literal("Gave " + what + " to " + who), true);
        return targets.size();
    }
}
