// Stand-in for Minecraft (the game cannot be had here): a parsed entity selector (@s, @p, @a, @r, @e with options, or a player name) that finds its entities for a command source.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    public enum Order { ARBITRARY, NEAREST, FURTHEST, RANDOM }

    private final int maxResults;
    private final boolean includesEntities;
    private final boolean worldLimited;
    private final Predicate<Entity> predicate;
    private final Double minDistance, maxDistance;
    private final Order order;
    private final boolean currentEntity;
    private final String playerName;
    private final boolean usesSelector;

    public EntitySelector(int maxResults, boolean includesEntities, boolean worldLimited, Predicate<Entity> predicate, Double minDistance, Double maxDistance,
                          Order order, boolean currentEntity, String playerName, boolean usesSelector) {
        this.maxResults = maxResults;
        this.includesEntities = includesEntities;
        this.worldLimited = worldLimited;
        this.predicate = predicate;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.order = order;
        this.currentEntity = currentEntity;
        this.playerName = playerName;
        this.usesSelector = usesSelector;
    }

    public int getMaxResults() { return maxResults; }
    /** False when only players can match (@p, @a, @r, a name, type=player). */
    public boolean includesEntities() { return includesEntities; }
    public boolean isSelfSelector() { return currentEntity; }

    private void checkPermissions(CommandSourceStack source) throws CommandSyntaxException {
        if (usesSelector && !source.hasPermission(2)) throw EntityArgument.ERROR_SELECTORS_NOT_ALLOWED.create();
    }

    public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
        List<? extends Entity> found = findEntities(source);
        if (found.isEmpty()) throw EntityArgument.NO_ENTITIES_FOUND.create();
        if (found.size() > 1) throw EntityArgument.ERROR_NOT_SINGLE_ENTITY.create();
        return found.get(0);
    }

    public List<? extends Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        if (!includesEntities) return findPlayers(source);
        if (playerName != null) return byName(source);
        Vec3 origin = source.getPosition();
        if (currentEntity) {
            Entity self = source.getEntity();
            return self != null && matches(self, origin) ? List.of(self) : List.of();
        }
        List<Entity> found = new ArrayList<>();
        for (ServerLevel level : worldLimited ? List.of(source.getLevel()) : source.getServer().getAllLevels()) {
            for (Entity e : level.getAllEntities()) if (!e.isRemoved() && matches(e, origin)) found.add(e);
        }
        return sortAndLimit(source, found);
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> found = findPlayers(source);
        if (found.size() != 1) throw EntityArgument.NO_PLAYERS_FOUND.create();
        return found.get(0);
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
        checkPermissions(source);
        if (playerName != null) return byName(source);
        Vec3 origin = source.getPosition();
        if (currentEntity) {
            return source.getEntity() instanceof ServerPlayer self && matches(self, origin) ? List.of(self) : List.of();
        }
        List<ServerPlayer> found = new ArrayList<>();
        for (ServerPlayer p : source.getServer().getPlayerList().getPlayers()) {
            if ((!worldLimited || p.level() == source.getLevel()) && matches(p, origin)) found.add(p);
        }
        return sortAndLimit(source, found);
    }

    private List<ServerPlayer> byName(CommandSourceStack source) {
        ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(playerName);
        return player == null ? List.of() : List.of(player);
    }

    private boolean matches(Entity e, Vec3 origin) {
        if (!predicate.test(e)) return false;
        if (minDistance == null && maxDistance == null) return true;
        double distance = Math.sqrt(e.distanceToSqr(origin.x, origin.y, origin.z));
        return (minDistance == null || distance >= minDistance) && (maxDistance == null || distance <= maxDistance);
    }

    private <T extends Entity> List<T> sortAndLimit(CommandSourceStack source, List<T> found) {
        Vec3 origin = source.getPosition();
        Comparator<Entity> nearest = Comparator.comparingDouble(e -> e.distanceToSqr(origin.x, origin.y, origin.z));
        switch (order) {
            case NEAREST -> found.sort(nearest);
            case FURTHEST -> found.sort(nearest.reversed());
            case RANDOM -> Collections.shuffle(found, new Random(source.getLevel().getRandom().nextLong()));
            default -> {}
        }
        return found.size() > maxResults ? new ArrayList<>(found.subList(0, maxResults)) : found;
    }

    /** The name a selector's name= option and command feedback use: a player's profile name, otherwise the entity's name. */
    public static String nameOf(Entity entity) {
        return entity instanceof ServerPlayer p ? p.getGameProfileName() : entity.getName().getString();
    }
}
