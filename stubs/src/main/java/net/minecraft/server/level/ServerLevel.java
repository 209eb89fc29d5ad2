// Stand-in for Minecraft (the game cannot be had here): a server level: ticks its clock, block entities and entities, tells clients what changes, saves.
package net.minecraft.server.level;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import standin.Hooks;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage;
    private final Path folder;
    private final List<ServerPlayer> players = new ArrayList<>();

    @Override
    public ServerLevel getLevel() { return this; }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path folder) {
        super(dimension, false);
        this.server = server;
        this.folder = folder;
        this.chunkSource = new ServerChunkCache(this);
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    @Override public List<ServerPlayer> players() { return players; }
    @Override public long getDayTime() { return server.getWorldData().dayTime; }
    @Override public long getGameTime() { return server.getWorldData().gameTime; }
    public void setDayTime(long time) { server.getWorldData().dayTime = time; }

    @Override
    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) if (!l.entityJoin(entity, this)) return false;
        entities.add(entity);
        if (!(entity instanceof Player)) show("+ " + describe(entity));
        return true;
    }

    private void show(String change) {
        for (ServerPlayer p : players) p.connection.send(c -> c.handleDisplay("entity", change));
    }

    /** The type and place of an entity, with what it holds or wears, its item or its experience. */
    private static String describe(Entity e) {
        String text = String.format("%s %.1f %.1f %.1f", e.getType(), e.getX(), e.getY(), e.getZ());
        if (e instanceof ItemEntity item) return text + " " + item.getItem();
        if (e instanceof ExperienceOrb orb) return text + " value " + orb.getValue();
        if (!(e instanceof LivingEntity living)) return text;
        List<String> worn = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = living.getItemBySlot(slot);
            if (!stack.isEmpty()) worn.add(stack.getItem() + (stack.isEnchanted() ? " (" + stack.getEnchantments() + ")" : ""));
        }
        return worn.isEmpty() ? text : text + " with " + String.join(", ", worn);
    }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        addFreshEntity(player);
    }

    public void tick() {
        server.getWorldData().gameTime++;
        // Day time advances on every tick in this stub; in the game it advances only while the
        // doDaylightCycle game rule is on.
        setDayTime(getDayTime() + 1);
        updateSkyBrightness();
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) l.levelTick(this, false);
        for (Map.Entry<Long, LevelChunk> e : List.copyOf(chunkSource.getAllChunks().entrySet())) {
            LevelChunk chunk = e.getValue();
            if (chunkSource.isLoaded(chunk.getPos().x, chunk.getPos().z)) chunk.tickBlockEntities();
        }
        for (Entity e : getAllEntities()) if (!e.isRemoved()) e.tick();
        entities.removeIf(e -> {
            if (e.isRemoved() && !(e instanceof Player)) show("- " + describe(e));
            return e.isRemoved();
        });
        for (Hooks.Listener l : List.copyOf(Hooks.LISTENERS)) l.levelTick(this, true);
        // Every player gets the time on every tick here; the game sends the time update only once
        // every 20 ticks.
        for (ServerPlayer p : players) p.connection.send(c -> c.handleSetTime(getGameTime(), getDayTime()));
    }

    @Override
    protected void onBlockChanged(BlockPos pos, BlockState old, BlockState now) {
        // Every player in the level gets each block change at once here; in the game only players
        // who have that chunk get it, and the changes are batched per tick.
        for (ServerPlayer p : players) p.connection.send(c -> c.handleBlockUpdate(pos, now));
    }

    @Override
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Every player in the level but the excluded one hears the sound, however far away; the
        // game sends it only to players in range of it.
        for (ServerPlayer p : players) if (p != except) p.connection.send(c -> c.handleSound(sound, source, x, y, z, volume, pitch));
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // The spread and speed are dropped, and each player in the level counts, however far away;
        // the game sends only to players within 32 blocks unless forced, and includes the spread
        // and speed.
        for (ServerPlayer p : players) p.connection.send(c -> c.handleParticles(particle, x, y, z, count));
        return players.size();
    }

    /** Writes changed blocks, block entities and saved data into the world folder. */
    public void save() {
        CompoundTag root = new CompoundTag();
        ListTag blocks = new ListTag();
        ListTag blockEntities = new ListTag();
        for (LevelChunk chunk : chunkSource.getAllChunks().values()) {
            chunk.getChangedBlocks().forEach((pos, state) -> {
                CompoundTag b = new CompoundTag();
                b.putLong("pos", pos.asLong());
                b.putString("block", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
                state.getValues().forEach((p, v) -> b.putString(p.getName(), name(p, v)));
                blocks.add(b);
            });
            for (BlockEntity be : chunk.getBlockEntities().values()) {
                CompoundTag t = be.saveWithoutMetadata(RegistryAccess.BUILTIN);
                t.putLong("pos", be.getBlockPos().asLong());
                blockEntities.add(t);
            }
        }
        root.put("blocks", blocks);
        root.put("block_entities", blockEntities);
        try {
            NbtIo.write(root, folder.resolve("region.dat"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dataStorage.save();
    }

    /** Reads back what save wrote. */
    public void load() {
        try {
            CompoundTag root = NbtIo.read(folder.resolve("region.dat"));
            if (root == null) return;
            for (var tag : root.getList("blocks", 10)) {
                CompoundTag b = (CompoundTag) tag;
                Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(b.getString("block")));
                BlockState state = block.defaultBlockState();
                for (Property<?> p : block.getStateDefinition().getProperties()) state = with(state, p, b.getString(p.getName()));
                setBlock(BlockPos.of(b.getLong("pos")), state, 2);
            }
            for (var tag : root.getList("block_entities", 10)) {
                CompoundTag t = (CompoundTag) tag;
                BlockEntity be = getBlockEntity(BlockPos.of(t.getLong("pos")));
                if (be != null) be.loadWithComponents(t, RegistryAccess.BUILTIN);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(Property p, Comparable v) { return p.getName(v); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState with(BlockState state, Property p, String value) {
        Comparable v = p.getValue(value);
        return v == null ? state : state.setValue(p, v);
    }
}
