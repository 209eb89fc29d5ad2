// Stand-in for Minecraft (the game cannot be had here): an entity selector (@s, @p, @a, @e with [type=, limit=] options, or a player name): reads it and finds its entities for a command source.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    private int maxResults = 1;
    /** includesEntities is false when only players can match (@p, @a, a name, type=player). */
    private boolean includesEntities, currentEntity, nearest;
    private Predicate<Entity> predicate = e -> true;
    private String playerName;

    /** Reads a selector; single allows at most one entity, playersOnly only players (or @s). */
    public static EntitySelector parse(StringReader reader, boolean single, boolean playersOnly) throws CommandSyntaxException {
        EntitySelector s = new EntitySelector();
        int start = reader.getCursor();
        if (!reader.canRead() || reader.peek() != '@') {
            while (reader.canRead() && reader.peek() != ' ') reader.skip();
            s.playerName = reader.getString().substring(start, reader.getCursor());
            // Names over 16 characters fail here, so a UUID is never accepted, unlike the game,
            // which can also select an entity by UUID.
            if (s.playerName.isEmpty() || s.playerName.length() > 16) throw Commands.error("Invalid name or UUID");
            return s;
        }
        reader.skip();
        char kind = reader.canRead() ? reader.read() : ' ';
        switch (kind) {
            case 'p' -> s.nearest = true;
            case 'a' -> s.maxResults = Integer.MAX_VALUE;
            case 's' -> s.includesEntities = s.currentEntity = true;
            case 'e' -> { s.maxResults = Integer.MAX_VALUE; s.includesEntities = true; s.predicate = Entity::isAlive; }
            // @r (a random player) is rejected here as an unknown selector type, though the game
            // supports it.
            default -> throw Commands.error("Unknown selector type '@" + kind + "'");
        }
        if (reader.canRead() && reader.peek() == '[') {
            do {
                reader.skip();
                if (reader.canRead() && reader.peek() == ']') break;
                String option = reader.readUnquotedString();
                if (!reader.canRead() || reader.read() != '=') throw Commands.error("Expected value for option '" + option + "'");
                if (option.equals("limit")) {
                    if ((s.maxResults = reader.readInt()) < 1) throw Commands.error("Limit must be at least 1");
                } else if (option.equals("type")) {
                    boolean negated = reader.canRead() && reader.peek() == '!';
                    if (negated) reader.skip();
                    ResourceLocation id = ResourceLocationArgument.read(reader);
                    EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
                    if (type == null) throw Commands.error("Invalid or unknown entity type '" + id + "'");
                    // A repeated non-negated type option is ANDed with the earlier one here; the
                    // game refuses it as not applicable.
                    s.predicate = s.predicate.and(e -> (e.getType() == type) != negated);
                    if (!negated && type == EntityType.PLAYER) s.includesEntities = false;
                } else throw Commands.error("Unknown option '" + option + "'");
            } while (reader.canRead() && reader.peek() == ',');
            if (!reader.canRead() || reader.read() != ']') throw Commands.error("Expected end of options");
        }
        if (single && s.maxResults > 1) throw Commands.error("Only one entity is allowed, but the provided selector allows more than one");
        if (playersOnly && s.includesEntities && !s.currentEntity) throw Commands.error("Only players may be affected by this command, but the provided selector includes entities");
        return s;
    }

    /** The matching entities (players only unless includesEntities), nearest first for @p, at most maxResults. */
    public List<Entity> findEntities(CommandSourceStack source) {
        List<Entity> found = new ArrayList<>();
        if (playerName != null) found.add(source.getServer().getPlayerList().getPlayerByName(playerName));
        else if (currentEntity) found.add(source.getEntity());
        else if (!includesEntities) found.addAll(source.getServer().getPlayerList().getPlayers());
        else for (ServerLevel level : source.getServer().getAllLevels()) for (Entity e : level.getAllEntities()) if (!e.isRemoved()) found.add(e);
        found.removeIf(e -> e == null || !predicate.test(e));
        Vec3 o = source.getPosition();
        if (nearest) found.sort(Comparator.comparingDouble(e -> e.distanceToSqr(o.x, o.y, o.z)));
        return found.size() > maxResults ? found.subList(0, maxResults) : found;
    }
}
