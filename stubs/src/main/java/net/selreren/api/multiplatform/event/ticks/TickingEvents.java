// Stand-in for the mod's companion library (not available here): tick events of the server, each level, each player and the client, at the start and end of the tick.
package net.selreren.api.multiplatform.event.ticks;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class TickingEvents {
    public enum Phase { START, END }

    public abstract static class Tick extends ObliviousEvent {
        private final Phase phase;
        Tick(boolean end) { phase = end ? Phase.END : Phase.START; }
        public Phase getPhase() { return phase; }
    }

    public static class ServerTick extends Tick {
        private final MinecraftServer server;
        public ServerTick(MinecraftServer server, boolean end) { super(end); this.server = server; }
        public MinecraftServer getServer() { return server; }
    }

    public static class LevelTick extends Tick {
        private final Level level;
        public LevelTick(Level level, boolean end) { super(end); this.level = level; }
        public Level getLevel() { return level; }
    }

    public static class PlayerTick extends Tick {
        private final Player player;
        public PlayerTick(Player player, boolean end) { super(end); this.player = player; }
        public Player getPlayer() { return player; }
    }

    public static class ClientTick extends Tick {
        public ClientTick(boolean end) { super(end); }
    }
}
