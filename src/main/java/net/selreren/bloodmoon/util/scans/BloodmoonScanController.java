/*
 * Runs a per-level torch scan of chunks, spread over ticks. Chunks enter a FIFO queue through
 * queueChunkImmediate, either directly or through the area helpers. update then scans up to a
 * per-tick budget with TorchScanner and gives structure chunks a brief ticket. It records each
 * finished chunk both in memory and in BloodmoonScanData, so that restore can reload the list.
 * Nothing is scanned until forceInitialChunkScan or setScanStarted sets the level's flag, and
 * reset clears the state and sets the flag back to off. All state sits in static maps keyed by
 * ServerLevel.
 */
package net.selreren.bloodmoon.util.scans;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.selreren.bloodmoon.util.data.BloodmoonScanData;
import net.selreren.bloodmoon.util.performance.PerformanceManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class BloodmoonScanController {

    private static final Map<ServerLevel, Queue<ChunkPos>> pendingChunkPositions = new HashMap<>();
    /**
     * Long chunk keys already scanned, mirrored into BloodmoonScanData.
     */
    private static final Map<ServerLevel, Set<Long>> scannedChunks = new HashMap<>();
    /**
     * Keys ever accepted into the queue. Only reset removes them, so a chunk is accepted at most
     * once between resets.
     */
    private static final Map<ServerLevel, Set<Long>> queuedChunks = new HashMap<>();
    /**
     * Chunks found to be supported structures. Once a chunk is listed here, its structure check is
     * not run again.
     */
    private static final Map<ServerLevel, Set<Long>> structureChunks = new HashMap<>();
    public static final Set<ServerLevel> pendingDelayedScan = new HashSet<>();
    /**
     * A level that is missing from this map counts as not started.
     */
    private static final Map<ServerLevel, Boolean> scanStarted = new HashMap<>();

    /**
     * Keeps queued chunks loaded at level 2. The ticket is released after the chunk is scanned or
     * when reset runs.
     */
    private static final TicketType<String> BLOODMOON_TICKET =
            TicketType.m_9462_("bloodmoon", String::compareTo);
    /**
     * A separate type, so that releasing a structure ticket never releases a scan ticket on the
     * same chunk.
     */
    private static final TicketType<String> BLOODMOON_STRUCTURE_TICKET =
            TicketType.m_9462_("bloodmoon_structure", String::compareTo);

    /**
     * Clears in-memory and saved scan state plus torches, releases the tickets of chunks still
     * waiting, and stops scanning until it is started again.
     */
    public static void reset(ServerLevel level) {
        Queue<ChunkPos> pending = pendingChunkPositions.computeIfAbsent(level, l -> new ArrayDeque<>());
        // The release repeats the type, level 2 and value used when the ticket was added, because
        // a ticket is removed only when all of these match.
        pending.forEach(pos -> level.m_7726_().m_8438_(BLOODMOON_TICKET, pos, 2, "bloodmoon"));
        pending.clear();
        scannedChunks.computeIfAbsent(level, l -> new HashSet<>()).clear();
        queuedChunks.computeIfAbsent(level, l -> new HashSet<>()).clear();
        structureChunks.computeIfAbsent(level, l -> new HashSet<>()).clear();
        scanStarted.put(level, false);
        // The saved set is emptied and marked dirty as well, otherwise restore would bring the old
        // scans back.
        BloodmoonScanData.get(level).scannedChunks.clear();
        BloodmoonScanData.get(level).m_77762_();
        BloodmoonTorchManager.clearForWorld(level);
    }

    /**
     * Replaces the in-memory scanned set with the saved one. The queue, structure set and started
     * flag are left as they are.
     */
    public static void restore(ServerLevel level) {
        Set<Long> set = scannedChunks.computeIfAbsent(level, l -> new HashSet<>());
        set.clear();
        set.addAll(BloodmoonScanData.get(level).scannedChunks);
    }

    /**
     * Scans at most the budget from PerformanceManager per call. For example, with a budget of 4
     * and a queue [A already scanned, B, C, D, E, F], A is dropped without using the budget, B to
     * E are scanned, and F waits for the next call.
     */
    public static void update(ServerLevel level) {
        if (!scanStarted.getOrDefault(level, false)) return;

        PerformanceManager.update(level.m_7654_());

        Queue<ChunkPos> queue = pendingChunkPositions.computeIfAbsent(level, l -> new ArrayDeque<>());
        Set<Long> seen = scannedChunks.computeIfAbsent(level, l -> new HashSet<>());
        int maxPerTick = PerformanceManager.getPendingChunkScansPerTick();
        int processed = 0;

        while (!queue.isEmpty() && processed < maxPerTick) {
            ChunkPos pos = queue.poll();
            long posLong = ChunkPos.m_45589_(pos.f_45578_, pos.f_45579_);

            // Skipped chunks do not count toward processed.
            if (seen.contains(posLong)) continue;

            // Stop for this tick once a queued chunk is not fully loaded
            if (!(level.m_7726_().m_62227_(pos.f_45578_, pos.f_45579_, false) instanceof LevelChunk chunk)) {
                // The polled chunk goes back to the end of the queue, to be scanned once it has
                // loaded. processDeferred still runs this tick.
                queue.add(pos);
                break;
            }

            Set<Long> structure = structureChunks.computeIfAbsent(level, l -> new HashSet<>());
            // A chunk already listed, or one that passes TorchScanner's check, gets a structure
            // ticket before its torch scan.
            if (structure.contains(posLong) || TorchScanner.isSupportedStructureChunk(level, pos)) {
                structure.add(posLong);
                forceStructureActivation(level, pos);
            }

            TorchScanner.scanTorchChunk(level, chunk, false);
            // The chunk no longer needs to stay loaded for the scan.
            level.m_7726_().m_8438_(BLOODMOON_TICKET, pos, 2, "bloodmoon");
            // The saved copy is marked dirty after every chunk, so each scan is persisted.
            seen.add(posLong);
            BloodmoonScanData.get(level).scannedChunks.add(posLong);
            BloodmoonScanData.get(level).m_77762_();
            processed++;
        }

        BloodmoonTorchManager.processDeferred(level);
    }

    /**
     * Refuses chunks that are waiting, scanned, or accepted since the last reset. It adds no
     * ticket, so callers that need the chunk loaded must add one.
     */
    public static void queueChunkImmediate(ServerLevel level, ChunkPos pos) {
        Queue<ChunkPos> queue = pendingChunkPositions.computeIfAbsent(level, l -> new ArrayDeque<>());
        Set<Long> seen = scannedChunks.computeIfAbsent(level, l -> new HashSet<>());
        Set<Long> queued = queuedChunks.computeIfAbsent(level, l -> new HashSet<>());

        long posLong = ChunkPos.m_45589_(pos.f_45578_, pos.f_45579_);

        // A chunk that is waiting or was scanned is refused here.
        if (queue.contains(pos) || seen.contains(posLong) || queued.contains(posLong)) return;

        // The test uses >, so the queue can grow to 10001 entries before new chunks are refused.
        if (queue.size() > 10000) return;

        queue.add(pos);
        queued.add(posLong);
    }

    /**
     * Queues the (2r+1)² chunks around center in batches, with batch i starting after i times the
     * per-batch delay. For example, radius 2 gives 25 chunks, and a batch size of 10 gives
     * (25+9)/10 = 3 batches of 10, 10 and 5. A batch size of zero or less queues nothing.
     */
    public static void forceChunkAreaScan(ServerLevel level, ChunkPos center, int radius) {
        List<ChunkPos> allChunks = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                allChunks.add(new ChunkPos(center.f_45578_ + dx, center.f_45579_ + dz));
            }
        }

        int batchSize = PerformanceManager.getChunksPerBatch();
        int delayTicks = PerformanceManager.getDelayPerBatch();
        if (batchSize <= 0) return;

        int totalBatches = (allChunks.size() + batchSize - 1) / batchSize;

        for (int i = 0; i < totalBatches; i++) {
            int start = i * batchSize;
            int end = Math.min(allChunks.size(), start + batchSize);
            List<ChunkPos> batch = allChunks.subList(start, end);
            int delay = i * delayTicks;

            BloodmoonMod.queueServerWork(delay, () -> {
                for (ChunkPos pos : batch) {
                    queueChunkImmediate(level, pos);
                    // Each chunk waiting in the queue gets a ticket so it loads and update does not
                    // stop on it; update removes the ticket once the chunk is scanned.
                    if (pendingChunkPositions.get(level).contains(pos)) {
                        level.m_7726_().m_8387_(BLOODMOON_TICKET, pos, 2, "bloodmoon");
                    }
                }
            });
        }
    }

    /**
     * Queues a square around each listed player, with the radius read from the server's player
     * list. The level is marked started at once, so update can run before the later delayed
     * batches have been queued.
     */
    public static void forceInitialChunkScan(ServerLevel level) {
        int radius = level.m_7654_().m_6846_().m_184213_();
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            forceChunkAreaScan(level, player.m_146902_(), radius);
        }
        scanStarted.put(level, true);
    }

    /**
     * Queues every chunk at once and adds no tickets. A chunk that is not loaded makes update stop
     * and put it back in the queue. A radius of 0 queues only each player's own chunk.
     */
    public static void autoQueueAroundPlayers(ServerLevel level, int radiusInChunks) {
        for (ServerPlayer player : level.m_6907_()) {
            ChunkPos center = player.m_146902_();
            for (int dx = -radiusInChunks; dx <= radiusInChunks; dx++) {
                for (int dz = -radiusInChunks; dz <= radiusInChunks; dz++) {
                    ChunkPos target = new ChunkPos(center.f_45578_ + dx, center.f_45579_ + dz);
                    queueChunkImmediate(level, target);
                }
            }
        }
    }

    /**
     * Holds the chunk at ticket level 10 and releases it two ticks later, using the same
     * arguments.
     */
    private static void forceStructureActivation(ServerLevel level, ChunkPos pos) {
        int ticketLevel = 10;
        level.m_7726_().m_8387_(BLOODMOON_STRUCTURE_TICKET, pos, ticketLevel, "bloodmoon_structure");
        BloodmoonMod.queueServerWork(2, () ->
                level.m_7726_().m_8438_(BLOODMOON_STRUCTURE_TICKET, pos, ticketLevel, "bloodmoon_structure")
        );
    }

    /**
     * Starts or stops update for a level without touching the queue or the scanned sets.
     */
    public static void setScanStarted(ServerLevel level, boolean value) {
        scanStarted.put(level, value);
    }
}
