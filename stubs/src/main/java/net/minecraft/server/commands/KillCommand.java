// Stand-in for Minecraft (the game cannot be had here): /kill [targets]: living targets die from a generic kill (so they drop their loot), others are removed.
package net.minecraft.server.commands;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class KillCommand {
    static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("kill").requires(s -> s.hasPermission(2))
                .executes(c -> {
                    Entity self = c.getSource().getEntity();
                    if (self == null) throw ERROR_NOT_ENTITY.create();
                    return kill(c.getSource(), List.of(self));
                })
                .then(Commands.argument("targets", EntityArgument.entities())
                        .executes(c -> kill(c.getSource(), EntityArgument.getEntities(c, "targets")))));
    }

    private static int kill(CommandSourceStack source, Collection<? extends Entity> targets) {
        for (Entity entity : targets) {
            if (entity instanceof LivingEntity living) living.hurt(new DamageSource("genericKill", null), Float.MAX_VALUE);
            else entity.kill();
        }
        String text = targets.size() == 1 ? "Killed " + VanillaCommands.name(targets.iterator().next()) : "Killed " + targets.size() + " entities";
        source.sendSuccess(() -> Component.literal(text), true);
        return targets.size();
    }
}
