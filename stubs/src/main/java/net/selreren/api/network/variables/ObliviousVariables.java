// Stand-in for the mod's companion library (not available here): world-wide (MAP) and per-player (PLAYER_LIFETIME) variable objects: the server's are saved with the overworld, the client's copies change only through sync payloads.
package net.selreren.api.network.variables;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.selreren.api.multiplatform.annotation.variables.VariableClass;
import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;

public final class ObliviousVariables {
    private static final String DATA_NAME = "oblivious_variables";
    /** Known variable classes with their scope, in registration order. */
    private static final Map<Class<?>, VarScope> CLASSES = new ConcurrentHashMap<>();
    private static final List<Class<?>> ORDER = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Object> CLIENT = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static {
        ModMessages.register(Sync.class, Sync::encode, Sync::decode, (msg, ctx) -> msg.apply(), MessageDirection.CLIENTBOUND, "oblivious");
    }

    private ObliviousVariables() {}

    /** Registers a @VariableClass class (done by the bootstrap for every one it finds). */
    public static void register(Class<?> type) {
        VariableClass ann = type.getAnnotation(VariableClass.class);
        if (ann == null) throw new IllegalArgumentException(type.getName() + " is not a @VariableClass");
        known(type, ann.scope());
    }

    /** The world's instance: the server's for a server-side level, the client's synced copy for a client-side one (or none). */
    public static <T> T getMapVars(LevelAccessor world, Class<T> type) {
        known(type, VarScope.MAP);
        if (world == null || world.isClientSide()) return client(type);
        return store(world.getServer()).get(key(type), type);
    }

    /** The player's instance: the server's for a server player, the client's synced copy for the client's player. */
    public static <T> T getPlayerLifetime(Player player, Class<T> type) {
        known(type, VarScope.PLAYER_LIFETIME);
        if (player.level().isClientSide()) return client(type);
        return store(player.level().getServer()).get(playerKey(player) + key(type), type);
    }

    /** Sends every MAP class to every player. */
    public static void sync(LevelAccessor world) {
        for (Class<?> type : ORDER) if (CLASSES.get(type) == VarScope.MAP) sync(type, world);
    }

    /** Sends the class to every player (each player its own instance for a per-player class). */
    public static void sync(Class<?> type, LevelAccessor world) {
        if (world == null || world.isClientSide() || world.getServer() == null) return;
        for (ServerPlayer player : world.getServer().getPlayerList().getPlayers()) sync(type, player);
    }

    /** Sends every per-player class of this player to it. */
    public static void sync(Player player) {
        if (!(player instanceof ServerPlayer sp)) return;
        for (Class<?> type : ORDER) if (CLASSES.get(type) == VarScope.PLAYER_LIFETIME) sync(type, sp);
    }

    /** Sends the class to this player: the world's instance or the player's own. */
    public static void sync(Class<?> type, ServerPlayer player) {
        Object value = scope(type) == VarScope.MAP ? getMapVars(player.level(), type) : getPlayerLifetime(player, type);
        ModMessages.sendToPlayer(player, new Sync(value));
    }

    /** Everything the player's client needs: every MAP class and the player's own classes (sent when a player joins). */
    public static void syncAll(ServerPlayer player) {
        for (Class<?> type : ORDER) sync(type, player);
    }

    private static VarScope scope(Class<?> type) {
        VarScope scope = CLASSES.get(type);
        if (scope != null) return scope;
        VariableClass ann = type.getAnnotation(VariableClass.class);
        return ann != null ? ann.scope() : VarScope.MAP;
    }

    private static void known(Class<?> type, VarScope used) {
        if (CLASSES.containsKey(type)) return;
        VariableClass ann = type.getAnnotation(VariableClass.class);
        if (CLASSES.putIfAbsent(type, ann != null ? ann.scope() : used) == null) ORDER.add(type);
    }

    private static <T> T client(Class<T> type) { return type.cast(CLIENT.computeIfAbsent(type, ObliviousVariables::create)); }

    private static String playerKey(Player player) {
        return "player/" + (player instanceof ServerPlayer sp ? sp.getGameProfileName() : "#" + player.getId()) + "/";
    }

    /** The storage key of a class: its static DATA_NAME if it has one, else its name. */
    private static String key(Class<?> type) {
        try {
            Field f = type.getField("DATA_NAME");
            if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof String name) return name;
        } catch (ReflectiveOperationException ignored) {
            // no DATA_NAME: use the class name
        }
        return type.getName();
    }

    private static Store store(MinecraftServer server) {
        if (server == null) throw new IllegalStateException("No server for server-side variables");
        ServerLevel overworld = server.overworld();
        return overworld.getDataStorage().computeIfAbsent(new SavedData.Factory<>(() -> new Store(new CompoundTag()), (tag, registries) -> new Store(tag), null), DATA_NAME);
    }

    private static Object create(Class<?> type) {
        try {
            var ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Variable class needs a no-argument constructor: " + type.getName(), e);
        }
    }

    /** The public instance fields of a supported type (boolean, int, long, double, float, String), by name. */
    private static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> Arrays.stream(t.getFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && kind(f.getType()) >= 0)
                .sorted(Comparator.comparing(Field::getName)).toList());
    }

    private static int kind(Class<?> c) {
        return c == boolean.class ? 0 : c == int.class ? 1 : c == long.class ? 2 : c == double.class ? 3 : c == float.class ? 4 : c == String.class ? 5 : -1;
    }

    /** The server's instances, saved on the overworld; entries not asked for since loading stay as loaded. */
    private static final class Store extends SavedData {
        private final CompoundTag loaded;
        private final Map<String, Object> live = new LinkedHashMap<>();

        Store(CompoundTag loaded) { this.loaded = loaded; }

        <T> T get(String key, Class<T> type) {
            return type.cast(live.computeIfAbsent(key, k -> {
                Object value = create(type);
                if (loaded.contains(k)) read(value, loaded.getCompound(k));
                return value;
            }));
        }

        /** The objects are changed through their public fields, so they are always written. */
        @Override public boolean isDirty() { return true; }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            for (String k : loaded.getAllKeys()) tag.put(k, loaded.get(k));
            live.forEach((k, value) -> tag.put(k, write(value)));
            return tag;
        }

        private static CompoundTag write(Object value) {
            CompoundTag tag = new CompoundTag();
            try {
                for (Field f : fields(value.getClass())) {
                    switch (kind(f.getType())) {
                        case 0 -> tag.putBoolean(f.getName(), f.getBoolean(value));
                        case 1 -> tag.putInt(f.getName(), f.getInt(value));
                        case 2 -> tag.putLong(f.getName(), f.getLong(value));
                        case 3 -> tag.putDouble(f.getName(), f.getDouble(value));
                        case 4 -> tag.putDouble(f.getName(), f.getFloat(value));
                        default -> { if (f.get(value) != null) tag.putString(f.getName(), (String) f.get(value)); }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return tag;
        }

        private static void read(Object value, CompoundTag tag) {
            try {
                for (Field f : fields(value.getClass())) {
                    String n = f.getName();
                    if (!tag.contains(n)) continue;
                    switch (kind(f.getType())) {
                        case 0 -> f.setBoolean(value, tag.getBoolean(n));
                        case 1 -> f.setInt(value, tag.getInt(n));
                        case 2 -> f.setLong(value, tag.getLong(n));
                        case 3 -> f.setDouble(value, tag.getDouble(n));
                        case 4 -> f.setFloat(value, (float) tag.getDouble(n));
                        default -> f.set(value, tag.getString(n));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The payload of a sync: a variable object, written field by field after its class name. */
    public record Sync(Object value) {
        static void encode(Sync msg, FriendlyByteBuf buf) {
            buf.writeUtf(msg.value().getClass().getName());
            try {
                for (Field f : fields(msg.value().getClass())) {
                    switch (kind(f.getType())) {
                        case 0 -> buf.writeBoolean(f.getBoolean(msg.value()));
                        case 1 -> buf.writeInt(f.getInt(msg.value()));
                        case 2 -> buf.writeLong(f.getLong(msg.value()));
                        case 3 -> buf.writeDouble(f.getDouble(msg.value()));
                        case 4 -> buf.writeInt(Float.floatToIntBits(f.getFloat(msg.value())));
                        default -> {
                            String v = (String) f.get(msg.value());
                            buf.writeBoolean(v != null);
                            if (v != null) buf.writeUtf(v);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static Sync decode(FriendlyByteBuf buf) {
            String name = buf.readUtf();
            Class<?> type = ORDER.stream().filter(c -> c.getName().equals(name)).findFirst().orElseThrow(() -> new IllegalStateException("Unknown variable class " + name));
            Object value = create(type);
            try {
                for (Field f : fields(type)) {
                    switch (kind(f.getType())) {
                        case 0 -> f.setBoolean(value, buf.readBoolean());
                        case 1 -> f.setInt(value, buf.readInt());
                        case 2 -> f.setLong(value, buf.readLong());
                        case 3 -> f.setDouble(value, buf.readDouble());
                        case 4 -> f.setFloat(value, Float.intBitsToFloat(buf.readInt()));
                        default -> f.set(value, buf.readBoolean() ? buf.readUtf() : null);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return new Sync(value);
        }

        /** On the client: copies the values into the client's copy of the class. */
        void apply() {
            Object copy = client(value.getClass());
            try {
                for (Field f : fields(value.getClass())) f.set(copy, f.get(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
