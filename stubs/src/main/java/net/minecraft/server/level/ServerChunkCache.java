// Stand-in for Minecraft (the game cannot be had here): a server level's chunks: loaded near players (view distance) or while they hold a ticket.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache extends ChunkSource {
    private final ServerLevel level;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final List<Ticket> tickets = new ArrayList<>();

    private record Ticket(TicketType<?> type, ChunkPos pos, int distance, Object key) {}

    public ServerChunkCache(ServerLevel level) { this.level = level; }

    @Override
    public LevelChunk getOrCreateChunk(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(new ChunkPos(x, z)));
    }

    public Map<Long, LevelChunk> getAllChunks() { return chunks; }

    public boolean isLoaded(int x, int z) {
        int view = level.getServer().getPlayerList().getViewDistance();
        for (ServerPlayer p : level.players()) {
            ChunkPos c = p.chunkPosition();
            if (Math.abs(c.x - x) <= view && Math.abs(c.z - z) <= view) return true;
        }
        // A ticket keeps only its own chunk loaded in this stub, whatever its distance; in the
        // game a region ticket also loads the chunks around it, out to a radius set by that
        // distance.
        for (Ticket t : tickets) if (t.pos.x == x && t.pos.z == z) return true;
        return false;
    }

    @Override
    public ChunkAccess getChunk(int x, int z, boolean load) {
        return load || isLoaded(x, z) ? getOrCreateChunk(x, z) : null;
    }

    public LevelChunk getChunkNow(int x, int z) { return isLoaded(x, z) ? getOrCreateChunk(x, z) : null; }

    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T key) { tickets.add(new Ticket(type, pos, distance, key)); }

    public <T> void removeRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T key) {
        tickets.removeIf(t -> t.type == type && t.pos.equals(pos) && t.distance == distance && Objects.equals(t.key, key));
    }

    public int getTicketCount() { return tickets.size(); }
}
