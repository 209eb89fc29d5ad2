// Stand-in for Minecraft (the game cannot be had here): reads an entity selector: @s/@p/@a/@r/@e with [type=, limit=, sort=, distance=] options, or a player name.
package net.minecraft.commands.arguments.selector;

import java.util.function.Predicate;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntitySelectorParser {
    public static final SimpleCommandExceptionType ERROR_SELECTORS_NOT_ALLOWED = error("Selector not allowed");
    private static final SimpleCommandExceptionType ERROR_INVALID_NAME_OR_UUID = error("Invalid name or UUID");
    private static final SimpleCommandExceptionType ERROR_EXPECTED_END_OF_OPTIONS = error("Expected end of options");
    private static final SimpleCommandExceptionType ERROR_LIMIT_TOO_SMALL = error("Limit must be at least 1");

    private final StringReader reader;
    private final boolean allowSelectors;
    private int maxResults = 1;
    private boolean includesEntities;
    private boolean worldLimited;
    private Predicate<Entity> predicate = e -> true;
    private Double minDistance, maxDistance;
    private EntitySelector.Order order = EntitySelector.Order.ARBITRARY;
    private boolean currentEntity;
    private String playerName;

    public EntitySelectorParser(StringReader reader, boolean allowSelectors) {
        this.reader = reader;
        this.allowSelectors = allowSelectors;
    }

    private static SimpleCommandExceptionType error(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }

    /** An error that puts the cursor back to where the offending text starts. */
    private CommandSyntaxException error(int cursor, String text) {
        reader.setCursor(cursor);
        return error(text).create();
    }

    public EntitySelector parse() throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            if (!allowSelectors) throw ERROR_SELECTORS_NOT_ALLOWED.create();
            reader.skip();
            char kind = reader.canRead() ? reader.read() : ' ';
            switch (kind) {
                case 'p' -> order = EntitySelector.Order.NEAREST;
                case 'r' -> order = EntitySelector.Order.RANDOM;
                case 'a' -> maxResults = Integer.MAX_VALUE;
                case 's' -> { includesEntities = true; currentEntity = true; }
                case 'e' -> { maxResults = Integer.MAX_VALUE; includesEntities = true; predicate = Entity::isAlive; }
                default -> throw error(start, "Unknown selector type '@" + kind + "'");
            }
            if (reader.canRead() && reader.peek() == '[') {
                reader.skip();
                parseOptions();
            }
        } else {
            while (reader.canRead() && reader.peek() != ' ') reader.skip();
            playerName = reader.getString().substring(start, reader.getCursor());
            if (playerName.isEmpty() || playerName.length() > 16) {
                reader.setCursor(start);
                throw ERROR_INVALID_NAME_OR_UUID.create();
            }
        }
        return new EntitySelector(maxResults, includesEntities, worldLimited, predicate, minDistance, maxDistance, order, currentEntity, playerName, playerName == null);
    }

    private void parseOptions() throws CommandSyntaxException {
        reader.skipWhitespace();
        while (reader.canRead() && reader.peek() != ']') {
            reader.skipWhitespace();
            int start = reader.getCursor();
            String option = reader.readUnquotedString();
            reader.skipWhitespace();
            if (!reader.canRead() || reader.peek() != '=') throw error(start, "Expected value for option '" + option + "'");
            reader.skip();
            reader.skipWhitespace();
            int valueStart = reader.getCursor();
            switch (option) {
                case "type" -> {
                    boolean negated = reader.canRead() && reader.peek() == '!';
                    if (negated) reader.skip();
                    ResourceLocation id = ResourceLocationArgument.read(reader);
                    EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
                    if (type == null) throw error(valueStart, "Invalid or unknown entity type '" + id + "'");
                    predicate = predicate.and(e -> (e.getType() == type) != negated);
                    if (!negated && type == EntityType.PLAYER) includesEntities = false;
                }
                case "limit" -> {
                    maxResults = reader.readInt();
                    if (maxResults < 1) throw ERROR_LIMIT_TOO_SMALL.create();
                }
                case "sort" -> {
                    String sort = reader.readUnquotedString();
                    try {
                        order = EntitySelector.Order.valueOf(sort.toUpperCase());
                    } catch (IllegalArgumentException e) {
                        throw error(valueStart, "Invalid or unknown sort type '" + sort + "'");
                    }
                }
                case "distance" -> parseDistance(valueStart);
                default -> throw error(start, "Unknown option '" + option + "'");
            }
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') reader.skip();
            else if (!reader.canRead() || reader.peek() != ']') throw ERROR_EXPECTED_END_OF_OPTIONS.create();
        }
        if (!reader.canRead()) throw ERROR_EXPECTED_END_OF_OPTIONS.create();
        reader.skip();
    }

    /** distance=N, N.., ..M or N..M in blocks from the source position; limits the search to the source's level. */
    private void parseDistance(int start) throws CommandSyntaxException {
        while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '.')) reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        int dots = text.indexOf("..");
        String min = dots < 0 ? text : text.substring(0, dots), max = dots < 0 ? text : text.substring(dots + 2);
        try {
            minDistance = min.isEmpty() ? null : Double.valueOf(min);
            maxDistance = max.isEmpty() ? null : Double.valueOf(max);
        } catch (NumberFormatException e) {
            minDistance = maxDistance = null;
        }
        if (minDistance == null && maxDistance == null) throw error(start, "Expected a non-negative value or range of values");
        worldLimited = true;
    }
}
