// Stand-in for the mod's companion library (not available here): tick events of the server, each level, each player and the client, at the start and end of the tick.
package net.selreren.api.multiplatform.event.ticks;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class TickingEvents {
    private TickingEvents() {}

    public enum Phase { START, END }

    public abstract static class Tick extends ObliviousEvent {
        private final Phase phase;
        protected Tick(Phase phase) { this.phase = phase; }
        public Phase getPhase() { return phase; }
    }

    public static class ServerTick extends Tick {
        private final MinecraftServer server;
        public ServerTick(MinecraftServer server, Phase phase) { super(phase); this.server = server; }
        public MinecraftServer getServer() { return server; }
    }

    public static class LevelTick extends Tick {
        private final Level level;
        public LevelTick(Level level, Phase phase) { super(phase); this.level = level; }
        public Level getLevel() { return level; }
    }

    public static class PlayerTick extends Tick {
        private final Player player;
        public PlayerTick(Player player, Phase phase) { super(phase); this.player = player; }
        public Player getPlayer() { return player; }
    }

    public static class ClientTick extends Tick {
        public ClientTick(Phase phase) { super(phase); }
    }
}
