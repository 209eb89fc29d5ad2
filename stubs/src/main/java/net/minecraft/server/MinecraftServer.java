// Stand-in for Minecraft (the game cannot be had here): the integrated server: levels, players, commands, ticks, saving to the world folder.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Hooks;

/**
 * Only the overworld is created in this stub, while Minecraft also loads the Nether and the End.
 */
public class MinecraftServer {
    private final Path worldDir;
    private final WorldData worldData = new WorldData();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final long[] tickTimes = new long[100];
    private Commands commands;
    private int tickCount;
    private boolean running;

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    /** Loads the world, lets the listeners register commands and feed on the level load, then reports started. */
    public void start() {
        try {
            CompoundTag data = NbtIo.read(worldDir.resolve("level.dat"));
            if (data != null) worldData.load(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD, worldDir);
        levels.put(Level.OVERWORLD, overworld);
        Hooks.each(l -> l.serverStarting(this));
        commands = new Commands();
        Hooks.each(l -> l.registerCommands(commands.getDispatcher()));
        overworld.load();
        overworld.updateSkyBrightness();
        Hooks.each(l -> l.levelLoad(overworld));
        running = true;
        Hooks.each(l -> l.serverStarted(this));
    }

    /** Adds a player at the world spawn; the first player of a world is an operator of level 4. */
    public ServerPlayer placeNewPlayer(String name) {
        ServerLevel level = overworld();
        ServerPlayer player = new ServerPlayer(this, level, name);
        // Players start above column 0, 0 here, not near the world spawn point as in Minecraft.
        player.setPos(0.5, level.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5);
        if (playerList.getPlayers().isEmpty()) playerList.op(name, 4);
        playerList.getPlayers().add(player);
        level.addNewPlayer(player);
        return player;
    }

    public void tickServer() {
        long start = System.nanoTime();
        tickCount++;
        Hooks.each(l -> l.serverTick(this, false));
        for (ServerLevel level : List.copyOf(levels.values())) level.tick();
        Hooks.each(l -> l.serverTick(this, true));
        for (ServerPlayer p : playerList.getPlayers()) p.syncInventory();
        tickTimes[tickCount % tickTimes.length] = System.nanoTime() - start;
    }

    public long getAverageTickTimeNanos() {
        long sum = 0;
        for (long t : tickTimes) sum += t;
        return sum / tickTimes.length;
    }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public Commands getCommands() { return commands; }
    public WorldData getWorldData() { return worldData; }
    public int getTickCount() { return tickCount; }
    public Path getWorldPath() { return worldDir; }
    public boolean isRunning() { return running; }

    public CommandSourceStack createCommandSourceStack() {
        // Sits at the origin in this stub, whereas Minecraft puts the server's command source at
        // the overworld spawn point.
        return new CommandSourceStack(null, overworld(), Vec3.ZERO, 4, "Server", this);
    }

    public void saveAll() {
        try {
            NbtIo.write(worldData.save(), worldDir.resolve("level.dat"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ServerLevel level : levels.values()) level.save();
    }

    public void stopServer() {
        if (!running) return;
        Hooks.each(l -> l.serverStopping(this));
        saveAll();
        running = false;
    }
}
