// Stand-in for Minecraft (the game cannot be had here): /summon <entity> [pos]: creates an entity at the position (the source's by default).
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity"));
    private static final SimpleCommandExceptionType ERROR_INVALID_POSITION = new SimpleCommandExceptionType(new LiteralMessage("Invalid position for summon"));
    static final Dynamic2CommandExceptionType ERROR_UNKNOWN_ELEMENT = new Dynamic2CommandExceptionType((id, registry) -> new LiteralMessage("Can't find element '" + id + "' of type '" + registry + "'"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("summon").requires(s -> s.hasPermission(2))
                .then(Commands.argument("entity", ResourceLocationArgument.id())
                        .executes(c -> spawnEntity(c.getSource(), ResourceLocationArgument.getId(c, "entity"), c.getSource().getPosition()))
                        .then(Commands.argument("pos", Vec3Argument.vec3())
                                .executes(c -> spawnEntity(c.getSource(), ResourceLocationArgument.getId(c, "entity"), Vec3Argument.getVec3(c, "pos"))))));
    }

    public static Entity createEntity(CommandSourceStack source, ResourceLocation id, Vec3 pos) throws CommandSyntaxException {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type == null) throw ERROR_UNKNOWN_ELEMENT.create(id, "minecraft:entity_type");
        if (!type.canSummon()) throw ERROR_FAILED.create();
        ServerLevel level = source.getLevel();
        if (Math.abs(pos.x) >= 30_000_000 || Math.abs(pos.z) >= 30_000_000 || Math.abs(pos.y) >= 20_000_000) throw ERROR_INVALID_POSITION.create();
        Entity entity = type.create(level);
        if (entity == null) throw ERROR_FAILED.create();
        entity.setPos(pos.x, pos.y, pos.z);
        if (!level.addFreshEntity(entity)) throw ERROR_FAILED.create();
        return entity;
    }

    private static int spawnEntity(CommandSourceStack source, ResourceLocation id, Vec3 pos) throws CommandSyntaxException {
        Entity entity = createEntity(source, id, pos);
        source.sendSuccess(() -> Component.literal("Summoned new " + VanillaCommands.name(entity)), true);
        return 1;
    }
}
