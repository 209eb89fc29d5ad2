// Stand-in for Minecraft (the game cannot be had here): who runs a command, where, and with what permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final Vec3 position;
    private final int permissionLevel;
    private final MinecraftServer server;

    /**
     * The textName argument is dropped here, whereas the game keeps it as the source's display
     * name.
     */
    public CommandSourceStack(Entity entity, ServerLevel level, Vec3 position, int permissionLevel, String textName, MinecraftServer server) {
        this.entity = entity;
        this.level = level;
        this.position = position;
        this.permissionLevel = permissionLevel;
        this.server = server;
    }

    public ServerLevel getLevel() { return level; }
    public Entity getEntity() { return entity; }
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw Commands.error("A player is required to run this command here");
    }
    public MinecraftServer getServer() { return server; }
    public Vec3 getPosition() { return position; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }

    /**
     * broadcastToAdmins is ignored here, while the game also relays the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        if (entity instanceof ServerPlayer p) p.sendSystemMessage(message.get());
        else System.err.println("[server] " + message.get().getString());
    }

    public void sendFailure(Component message) { sendSuccess(() -> Component.literal("§c" + message.getString()), false); }
}
