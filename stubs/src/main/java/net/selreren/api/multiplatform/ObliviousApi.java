// Stand-in for the mod's companion library (not available here): the bootstrap: finds the annotated classes of the mods on the class path and turns the game's hooks into the library's events, messages and syncs.
package net.selreren.api.multiplatform;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.mod.ClientOnly;
import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.multiplatform.annotation.variables.VariableClass;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.selreren.api.multiplatform.event.client.render.gui.HudOverlayRenderEvent;
import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.multiplatform.event.player.PlayerSleepEvent;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents.Phase;
import net.selreren.api.multiplatform.platform.PlatformItemHooks;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import standin.Hooks;

public final class ObliviousApi implements Hooks.Listener {
    public static final String NAMESPACE = "oblivious";
    private static final String[] DESCRIPTORS = {"fabric.mod.json", "META-INF/mods.toml", "META-INF/neoforge.mods.toml"};
    private static final Pattern MOD_ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"|modId\\s*=\\s*\"([^\"]+)\"");
    /** Annotation descriptors start so in a class file's constant pool: only such classes get loaded. */
    private static final byte[] MARK = "Lnet/selreren/api/multiplatform/annotation/".getBytes(StandardCharsets.US_ASCII);
    /** Mod roots (directory or jar) with their mod ids, in class-path order. */
    private static final Map<Path, String> ROOTS = new LinkedHashMap<>();
    private static boolean bootstrapped;
    private static boolean client;

    private ObliviousApi() {}

    /** Called by every loader stand-in before the mods load; later calls do nothing. */
    public static synchronized void bootstrap(boolean withClient) {
        if (bootstrapped) return;
        bootstrapped = true;
        client = withClient;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ObliviousApi.class.getClassLoader();
        init(ObliviousVariables.class);
        init(DynamicTimeAPI.class);
        try {
            findRoots(loader);
            for (Path root : List.copyOf(ROOTS.keySet())) for (String name : candidates(root)) consider(name, loader);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Hooks.add(new ObliviousApi());
    }

    public static boolean hasClient() { return client; }

    /** The id of the mod whose root holds the class, else the library's own namespace. */
    public static String modIdOf(Class<?> type) {
        try {
            var source = type.getProtectionDomain().getCodeSource();
            if (source != null) {
                Path at = Path.of(source.getLocation().toURI()).toAbsolutePath().normalize();
                String id = ROOTS.get(at);
                if (id != null) return id;
            }
        } catch (URISyntaxException | IllegalArgumentException | SecurityException ignored) {
            // not a file location
        }
        return NAMESPACE;
    }

    /** Runs the class's static set-up (its internal message registrations). */
    private static void init(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void findRoots(ClassLoader loader) throws IOException {
        for (String descriptor : DESCRIPTORS) {
            for (Enumeration<URL> e = loader.getResources(descriptor); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                String s = url.toString();
                Path root;
                try {
                    if (s.startsWith("jar:file:")) root = Path.of(new URL(s.substring(4, s.indexOf("!/"))).toURI());
                    else if (s.startsWith("file:")) root = Path.of(url.toURI()).getParent();
                    else continue;
                } catch (URISyntaxException ex) {
                    continue;
                }
                if (descriptor.startsWith("META-INF/") && s.startsWith("file:")) root = root.getParent();
                root = root.toAbsolutePath().normalize();
                if (ROOTS.containsKey(root)) continue;
                String id = NAMESPACE;
                try (InputStream in = url.openStream()) {
                    Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) id = m.group(1) != null ? m.group(1) : m.group(2);
                }
                ROOTS.put(root, id);
            }
        }
    }

    /** Class names in a root whose bytes mention one of the library's annotations, sorted; mixin classes are never touched. */
    private static List<String> candidates(Path root) throws IOException {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                    String name = className(root.relativize(f).toString().replace('\\', '/'));
                    if (name != null && contains(Files.readAllBytes(f))) names.add(name);
                }
            }
        } else if (Files.isRegularFile(root)) {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (JarEntry entry : (Iterable<JarEntry>) jar.stream().sorted((a, b) -> a.getName().compareTo(b.getName()))::iterator) {
                    String name = entry.getName().endsWith(".class") ? className(entry.getName()) : null;
                    if (name == null) continue;
                    try (InputStream in = jar.getInputStream(entry)) {
                        if (contains(in.readAllBytes())) names.add(name);
                    }
                }
            }
        }
        names.sort(null);
        return names;
    }

    private static String className(String path) {
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        if (name.contains(".mixin.") || name.startsWith("META-INF") || name.endsWith("module-info") || name.endsWith("package-info")) return null;
        return name;
    }

    private static boolean contains(byte[] bytes) {
        outer:
        for (int i = 0; i <= bytes.length - MARK.length; i++) {
            for (int j = 0; j < MARK.length; j++) if (bytes[i + j] != MARK[j]) continue outer;
            return true;
        }
        return false;
    }

    /** Loads the class without initializing it and registers what its annotations ask for. */
    private static void consider(String name, ClassLoader loader) {
        Class<?> type;
        try {
            type = Class.forName(name, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            System.err.println("[oblivious] skipped " + name + ": " + e);
            return;
        }
        try {
            if (type.isAnnotationPresent(EventSubscriber.class) && (client || !type.isAnnotationPresent(ClientOnly.class)))
                EventDispatcher.register(type);
            PacketSubscriber packet = type.getAnnotation(PacketSubscriber.class);
            if (packet != null) ModMessages.registerAnnotated(type, packet.direction(), packet.namespace());
            if (type.isAnnotationPresent(VariableClass.class)) ObliviousVariables.register(type);
        } catch (LinkageError e) {
            System.err.println("[oblivious] could not register " + name + ": " + e);
        }
    }

    private static Phase phase(boolean end) { return end ? Phase.END : Phase.START; }

    // ---- the game's hooks, as the library's events ----

    /** Players who joined since the last server tick: synced again then, in case their client was not connected yet when they joined. */
    private final Set<ServerPlayer> joined = new LinkedHashSet<>();

    @Override
    public void serverTick(MinecraftServer server, boolean end) {
        if (!end && !joined.isEmpty()) {
            for (ServerPlayer player : List.copyOf(joined)) if (server.getPlayerList().getPlayers().contains(player)) syncJoined(player);
            joined.clear();
        }
        EventDispatcher.post(new TickingEvents.ServerTick(server, phase(end)));
    }

    private static void syncJoined(ServerPlayer player) {
        ObliviousVariables.syncAll(player);
        DynamicTimeAPI.syncTo(player);
    }

    @Override public void levelTick(Level level, boolean end) { EventDispatcher.post(new TickingEvents.LevelTick(level, phase(end))); }
    @Override public void playerTick(Player player, boolean end) { EventDispatcher.post(new TickingEvents.PlayerTick(player, phase(end))); }
    @Override public void clientTick(boolean end) { EventDispatcher.post(new TickingEvents.ClientTick(phase(end))); }
    @Override public void livingTick(LivingEntity entity) { EventDispatcher.post(new LivingEvents.LivingTick(entity)); }

    @Override
    public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        EventDispatcher.post(new CommandsEvents.RegisterCommandsEvent(dispatcher));
    }

    @Override
    public boolean entityJoin(Entity entity, Level level) {
        if (EventDispatcher.post(new EntityEvents.EntityJoinLevel(entity, level)).isCanceled()) return false;
        if (entity instanceof ServerPlayer player) {
            syncJoined(player);
            joined.add(player);
        }
        return true;
    }

    @Override
    public float livingHurt(LivingEntity entity, DamageSource source, float amount) {
        LivingEvents.LivingHurt event = EventDispatcher.post(new LivingEvents.LivingHurt(entity, source, amount));
        return event.isCanceled() ? -1 : event.getAmount();
    }

    @Override
    public void livingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {
        if (EventDispatcher.post(new LivingEvents.LivingDrops(entity, source, drops)).isCanceled()) drops.clear();
    }

    @Override
    public int experienceDrop(LivingEntity entity, Player attacker, int experience) {
        LivingEvents.LivingExperienceDrop event = EventDispatcher.post(new LivingEvents.LivingExperienceDrop(entity, attacker, experience));
        return event.isCanceled() ? 0 : event.getDroppedExperience();
    }

    @Override
    public boolean blockPlaced(Entity entity, Level level, BlockPos pos, BlockState placed) {
        return !EventDispatcher.post(new BlockEvents.EntityBlockPlace(entity, level, pos, placed)).isCanceled();
    }

    @Override
    public boolean sleepInBed(Player player, BlockPos bed) {
        if (player.level().isClientSide()) return true;
        return !EventDispatcher.post(new PlayerSleepEvent(player, bed)).isCanceled();
    }

    @Override
    public void fogColor(float partialTick, float[] rgb) {
        ViewportEvents.ComputeFogColor event = EventDispatcher.post(new ViewportEvents.ComputeFogColor(partialTick, rgb[0], rgb[1], rgb[2]));
        rgb[0] = event.getRed();
        rgb[1] = event.getGreen();
        rgb[2] = event.getBlue();
    }

    @Override
    public boolean renderFog(float partialTick, float[] planes) {
        FogShape[] shapes = FogShape.values();
        ViewportEvents.RenderFog event = EventDispatcher.post(new ViewportEvents.RenderFog(partialTick, planes[0], planes[1], shapes[(int) planes[2]]));
        boolean changed = event.getNearPlaneDistance() != planes[0] || event.getFarPlaneDistance() != planes[1] || event.getFogShape().ordinal() != (int) planes[2];
        if (!changed && !event.isCanceled()) return false;
        planes[0] = event.getNearPlaneDistance();
        planes[1] = event.getFarPlaneDistance();
        planes[2] = event.getFogShape().ordinal();
        return true;
    }

    @Override
    public void renderHud(GuiGraphics graphics, float partialTick) {
        for (HudElement element : HudElement.values()) EventDispatcher.post(new HudOverlayRenderEvent(element, graphics, partialTick));
    }

    @Override
    public boolean customPayload(ServerPlayer sender, ResourceLocation channel, byte[] data) {
        return ModMessages.receive(sender, channel, data);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return stack.getItem() instanceof PlatformItemHooks hooks && hooks.isFoil(stack.getItem(), stack);
    }
}
