// Stand-in for the mod's companion library (not available here): per-level night length (saved with the level, sent to clients): the day cycle's length and the sky's position within a lengthened cycle.
package net.selreren.api.v1.time;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;

public final class DynamicTimeAPI {
    public static final int DAY_LENGTH = 12000, DEFAULT_NIGHT_LENGTH = 12000;
    /** The client's night lengths by dimension, as last sent. */
    private static final Map<ResourceLocation, Integer> CLIENT = new ConcurrentHashMap<>();

    static {
        ModMessages.register(NightLength.class, NightLength::encode, NightLength::decode,
                (msg, ctx) -> CLIENT.put(msg.dimension(), msg.length()), MessageDirection.CLIENTBOUND, "oblivious");
    }

    public static int getNightLength(Level level) {
        if (level != null && level.isClientSide()) return CLIENT.getOrDefault(level.dimension().location(), DEFAULT_NIGHT_LENGTH);
        return level instanceof ServerLevel server ? data(server).nightLength : DEFAULT_NIGHT_LENGTH;
    }

    public static int getCycleLength(Level level) { return DAY_LENGTH + getNightLength(level); }

    /** Sets the level's night length (dusk to sunrise) and tells every client. */
    public static void setNightLength(ServerLevel level, int ticks) {
        if (ticks <= 0) throw new IllegalArgumentException("Night length must be positive: " + ticks);
        Data data = data(level);
        data.nightLength = ticks;
        data.setDirty();
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) ModMessages.sendToPlayer(player, new NightLength(level.dimension().location(), ticks));
    }

    public static void syncTo(ServerPlayer player) {
        for (ServerLevel level : player.server.getAllLevels()) ModMessages.sendToPlayer(player, new NightLength(level.dimension().location(), data(level).nightLength));
    }

    /** The sky's celestial fraction (0.5 = midnight): the day runs as usual, the night is squeezed into vanilla 12000..24000. */
    public static float getSkyAnimationTime(Level level, float partialTick) {
        int night = getNightLength(level), cycle = DAY_LENGTH + night;
        double t = Math.floorMod(level.getDayTime(), (long) cycle) + partialTick;
        if (t >= cycle) t -= cycle;
        double d = (t < DAY_LENGTH ? t : DAY_LENGTH + (t - DAY_LENGTH) * DAY_LENGTH / night) / 24000.0 - 0.25;
        d -= Math.floor(d);
        return (float) ((d * 2.0 + 0.5 - Math.cos(d * Math.PI) / 2.0) / 3.0);
    }

    private static Data data(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(Data::new, (tag, registries) -> {
            Data d = new Data();
            if (tag.contains("night_length")) d.nightLength = tag.getInt("night_length");
            return d;
        }, null), "oblivious_dynamic_time");
    }

    private static final class Data extends SavedData {
        int nightLength = DEFAULT_NIGHT_LENGTH;

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            tag.putInt("night_length", nightLength);
            return tag;
        }
    }

    public record NightLength(ResourceLocation dimension, int length) {
        static void encode(NightLength msg, FriendlyByteBuf buf) { buf.writeUtf(msg.dimension().toString()).writeInt(msg.length()); }
        static NightLength decode(FriendlyByteBuf buf) { return new NightLength(ResourceLocation.parse(buf.readUtf()), buf.readInt()); }
    }
}
