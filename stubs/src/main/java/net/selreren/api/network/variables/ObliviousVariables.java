// Stand-in for the mod's companion library (not available here): world-wide (MAP) and per-player (PLAYER_LIFETIME) variable objects: the server's are saved with the overworld, the client's copies change only through sync payloads.
package net.selreren.api.network.variables;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.selreren.api.multiplatform.annotation.variables.VariableClass;
import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.ModMessages;

public final class ObliviousVariables {
    private static final Map<Class<?>, VarScope> CLASSES = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<Class<?>, Object> CLIENT = new ConcurrentHashMap<>();

    static {
        ModMessages.register(Sync.class, Sync::encode, Sync::decode, (msg, ctx) -> copy(client(msg.type()), msg.values(), false), MessageDirection.CLIENTBOUND, "oblivious");
    }

    public static void register(Class<?> type) { scope(type, null); }

    /** The server's instance (of the world or the player) on the server side, else the client's synced copy. */
    public static <T> T getMapVars(LevelAccessor world, Class<T> type) {
        scope(type, VarScope.MAP);
        return world == null || world.isClientSide() ? client(type) : store(world.getServer()).get(key(type), type);
    }

    public static <T> T getPlayerLifetime(Player player, Class<T> type) {
        scope(type, VarScope.PLAYER_LIFETIME);
        if (player.level().isClientSide()) return client(type);
        String name = player instanceof ServerPlayer sp ? sp.getGameProfileName() : "#" + player.getId();
        return store(player.level().getServer()).get("player/" + name + "/" + key(type), type);
    }

    public static void sync(LevelAccessor world) { classes(VarScope.MAP).forEach(type -> sync(type, world)); }

    public static void sync(Class<?> type, LevelAccessor world) {
        if (world != null && !world.isClientSide() && world.getServer() != null) world.getServer().getPlayerList().getPlayers().forEach(p -> sync(type, p));
    }

    public static void sync(Player player) {
        if (player instanceof ServerPlayer sp) classes(VarScope.PLAYER_LIFETIME).forEach(type -> sync(type, sp));
    }

    public static void sync(Class<?> type, ServerPlayer player) {
        Object value = scope(type, VarScope.MAP) == VarScope.MAP ? getMapVars(player.level(), type) : getPlayerLifetime(player, type);
        ModMessages.sendToPlayer(player, new Sync(type, copy(value, new CompoundTag(), true)));
    }

    public static void syncAll(ServerPlayer player) { classes(null).forEach(type -> sync(type, player)); }

    private static List<Class<?>> classes(VarScope scope) {
        synchronized (CLASSES) {
            return CLASSES.keySet().stream().filter(t -> scope == null || CLASSES.get(t) == scope).toList();
        }
    }

    /** The class's scope: its annotation's, else the one it was first used with. */
    private static VarScope scope(Class<?> type, VarScope used) {
        return CLASSES.computeIfAbsent(type, t -> t.isAnnotationPresent(VariableClass.class) ? t.getAnnotation(VariableClass.class).scope() : used);
    }

    private static <T> T client(Class<T> type) { return type.cast(CLIENT.computeIfAbsent(type, ObliviousVariables::create)); }

    /** Its static DATA_NAME, else its name. */
    private static String key(Class<?> type) {
        try {
            return (String) type.getField("DATA_NAME").get(null);
        } catch (Exception e) {
            return type.getName();
        }
    }

    private static Store store(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(() -> new Store(new CompoundTag()), (tag, registries) -> new Store(tag), null), "oblivious_variables");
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

    private static List<Field> fields(Class<?> type) {
        return Arrays.stream(type.getFields()).filter(f -> (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0)
                .sorted(Comparator.comparing(Field::getName)).toList();
    }

    /** The one encoding of a variable object, for saving and for sync: its boolean, int, long, double and String fields by name; with save false, read back. */
    private static CompoundTag copy(Object value, CompoundTag tag, boolean save) {
        try {
            for (Field f : fields(value.getClass())) {
                String n = f.getName();
                Class<?> c = f.getType();
                Object v = f.get(value);
                if (save) {
                    if (c == boolean.class) tag.putBoolean(n, (Boolean) v);
                    else if (c == int.class) tag.putInt(n, (Integer) v);
                    else if (c == long.class) tag.putLong(n, (Long) v);
                    else if (c == double.class) tag.putDouble(n, (Double) v);
                    else if (v instanceof String t) tag.putString(n, t);
                } else if (tag.contains(n)) {
                    f.set(value, c == boolean.class ? (Object) tag.getBoolean(n) : c == int.class ? (Object) tag.getInt(n)
                            : c == long.class ? (Object) tag.getLong(n) : c == double.class ? (Object) tag.getDouble(n) : tag.getString(n));
                }
            }
            return tag;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server's instances; entries not asked for since loading stay as loaded. */
    private static final class Store extends SavedData {
        private final CompoundTag loaded;
        private final Map<String, Object> live = new LinkedHashMap<>();

        Store(CompoundTag loaded) { this.loaded = loaded; }

        <T> T get(String key, Class<T> type) {
            return type.cast(live.computeIfAbsent(key, k -> {
                Object value = create(type);
                copy(value, loaded.getCompound(k), false);
                return value;
            }));
        }

        /** Changed through their public fields, so always written. */
        @Override public boolean isDirty() { return true; }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            for (String k : loaded.getAllKeys()) tag.put(k, loaded.get(k));
            live.forEach((k, value) -> tag.put(k, copy(value, new CompoundTag(), true)));
            return tag;
        }
    }

    public record Sync(Class<?> type, CompoundTag values) {
        static void encode(Sync msg, FriendlyByteBuf buf) {
            buf.writeUtf(msg.type().getName());
            try {
                msg.values().write(new ByteBufOutputStream(buf.unwrap()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        static Sync decode(FriendlyByteBuf buf) {
            String name = buf.readUtf();
            try {
                return new Sync(classes(null).stream().filter(c -> c.getName().equals(name)).findFirst().orElseThrow(),
                        (CompoundTag) Tag.read(Tag.TAG_COMPOUND, new ByteBufInputStream(buf.unwrap())));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
