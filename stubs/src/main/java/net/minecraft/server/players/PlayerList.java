// Stand-in for Minecraft (the game cannot be had here): the players on the server, their op levels and the distances.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, Integer> ops = new HashMap<>();
    /**
     * The game reads both distances from the server settings, where each defaults to 10, not 2.
     */
    private int viewDistance = 2;
    private int simulationDistance = 2;

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public int getViewDistance() { return viewDistance; }
    public int getSimulationDistance() { return simulationDistance; }
    public void setViewDistance(int d) { viewDistance = d; }
    public void setSimulationDistance(int d) { simulationDistance = d; }
    public void op(String name, int level) { ops.put(name, level); }
    public void deop(String name) { ops.remove(name); }
    public int getOpLevel(String name) { return ops.getOrDefault(name, 0); }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getGameProfileName().equals(name)).findFirst().orElse(null); }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer p : players) p.sendSystemMessage(message, overlay);
    }
}
