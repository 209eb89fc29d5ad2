// Stand-in for Minecraft (the game cannot be had here): /damage <target> <amount> [type] [by <entity> [from <cause>]]: hurts the target with a damage source.
package net.minecraft.server.commands;

import java.util.Set;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DamageCommand {
    private static final DynamicCommandExceptionType ERROR_INVULNERABLE = new DynamicCommandExceptionType(name -> new LiteralMessage("Unable to damage " + name));
    /** The game's damage types; others are known when a data pack on the class path defines data/NS/damage_type/PATH.json. */
    private static final Set<String> VANILLA_TYPES = Set.of("arrow", "bad_respawn_point", "cactus", "campfire", "cramming", "dragon_breath", "drown", "dry_out",
            "explosion", "fall", "falling_anvil", "falling_block", "falling_stalactite", "fireball", "fireworks", "fly_into_wall", "freeze", "generic",
            "generic_kill", "hot_floor", "in_fire", "in_wall", "indirect_magic", "lava", "lightning_bolt", "magic", "mob_attack", "mob_attack_no_aggro",
            "mob_projectile", "on_fire", "out_of_world", "outside_border", "player_attack", "player_explosion", "sonic_boom", "spit", "stalagmite",
            "starve", "sting", "sweet_berry_bush", "thorns", "thrown", "trident", "unattributed_fireball", "wind_charge", "wither", "wither_skull");

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("damage").requires(s -> s.hasPermission(2))
                .then(Commands.argument("target", EntityArgument.entity())
                        .then(Commands.argument("amount", FloatArgumentType.floatArg(0.0F))
                                .executes(c -> damage(c, null, null))
                                .then(Commands.argument("damageType", ResourceLocationArgument.id())
                                        .executes(c -> damage(c, ResourceLocationArgument.getId(c, "damageType"), null))
                                        .then(Commands.literal("by")
                                                .then(Commands.argument("entity", EntityArgument.entity())
                                                        .executes(c -> damage(c, ResourceLocationArgument.getId(c, "damageType"), EntityArgument.getEntity(c, "entity")))
                                                        .then(Commands.literal("from")
                                                                .then(Commands.argument("cause", EntityArgument.entity())
                                                                        .executes(c -> damage(c, ResourceLocationArgument.getId(c, "damageType"), EntityArgument.getEntity(c, "cause")))))))))));
    }

    private static int damage(CommandContext<CommandSourceStack> c, ResourceLocation type, Entity attacker) throws CommandSyntaxException {
        return damage(c.getSource(), EntityArgument.getEntity(c, "target"), FloatArgumentType.getFloat(c, "amount"), type, attacker);
    }

    /** The attacker is the causing entity: the "from" cause when given, otherwise the "by" entity. */
    private static int damage(CommandSourceStack source, Entity target, float amount, ResourceLocation type, Entity attacker) throws CommandSyntaxException {
        if (type != null && !isKnown(type)) throw SummonCommand.ERROR_UNKNOWN_ELEMENT.create(type, "minecraft:damage_type");
        DamageSource damage = new DamageSource(type == null ? "generic" : messageId(type.getPath()), attacker);
        if (!target.hurt(damage, amount)) throw ERROR_INVULNERABLE.create(VanillaCommands.name(target));
        source.sendSuccess(() -> Component.literal("Applied " + amount + " damage to " + VanillaCommands.name(target)), true);
        return 1;
    }

    private static boolean isKnown(ResourceLocation type) {
        if (type.getNamespace().equals("minecraft") && VANILLA_TYPES.contains(type.getPath())) return true;
        return DamageCommand.class.getClassLoader().getResource("data/" + type.getNamespace() + "/damage_type/" + type.getPath() + ".json") != null;
    }

    /** A damage source's message id is the type's path in camel case ("generic_kill" → "genericKill", which creative players are not immune to). */
    private static String messageId(String path) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char c : path.toCharArray()) {
            if (c == '_') upper = true;
            else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }
}
