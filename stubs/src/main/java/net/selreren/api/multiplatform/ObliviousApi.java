// Stand-in for the mod's companion library (not available here): the bootstrap: finds the annotated classes of the mods on the class path and turns the game's hooks into the library's events, messages and syncs.
package net.selreren.api.multiplatform;

import static net.selreren.api.multiplatform.EventDispatcher.post;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Pattern;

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
import net.selreren.api.multiplatform.platform.PlatformItemHooks;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import standin.Hooks;

public final class ObliviousApi implements Hooks.Listener {
    public static final String NAMESPACE = "oblivious";
    private static final String[] DESCRIPTORS = {"fabric.mod.json", "META-INF/mods.toml", "META-INF/neoforge.mods.toml"};
    private static final Pattern MOD_ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]+)\"|modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<Path, String> ROOTS = new LinkedHashMap<>();
    private static boolean bootstrapped, client;
    /** Joined since the last server tick: synced again then, in case their client was not connected yet. */
    private final Set<ServerPlayer> joined = new LinkedHashSet<>();

    public static synchronized void bootstrap(boolean withClient) {
        if (bootstrapped) return;
        bootstrapped = true;
        client = withClient;
        ClassLoader loader = Objects.requireNonNullElse(Thread.currentThread().getContextClassLoader(), ObliviousApi.class.getClassLoader());
        try {
            // their static set-up registers their messages
            for (Class<?> c : List.of(ObliviousVariables.class, DynamicTimeAPI.class)) Class.forName(c.getName(), true, c.getClassLoader());
            for (String d : DESCRIPTORS) for (var url : Collections.list(loader.getResources(d))) {
                String s = url.toString();
                if (!s.startsWith("file:")) continue;
                Path root = Path.of(new URI(s.substring(0, s.length() - d.length()))).toAbsolutePath().normalize();
                if (ROOTS.containsKey(root)) continue;
                try (var in = url.openStream()) {
                    var m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    ROOTS.put(root, !m.find() ? NAMESPACE : m.group(1) != null ? m.group(1) : m.group(2));
                }
            }
            for (Path root : ROOTS.keySet()) {
                // only classes naming one of the library's annotations are loaded, mixin classes never
                Set<String> names = new TreeSet<>();
                try (var files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        String n = root.relativize(p).toString().replace(File.separatorChar, '.');
                        if (n.endsWith(".class") && !n.contains(".mixin.") && new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1)
                                .contains("Lnet/selreren/api/multiplatform/annotation/")) names.add(n.substring(0, n.length() - 6));
                    }
                }
                for (String name : names) {
                    try {
                        Class<?> type = Class.forName(name, false, loader);
                        if (type.isAnnotationPresent(EventSubscriber.class) && (client || !type.isAnnotationPresent(ClientOnly.class))) EventDispatcher.register(type);
                        PacketSubscriber packet = type.getAnnotation(PacketSubscriber.class);
                        if (packet != null) ModMessages.registerAnnotated(type, packet.direction());
                        if (type.isAnnotationPresent(VariableClass.class)) ObliviousVariables.register(type);
                    } catch (ClassNotFoundException | LinkageError e) {
                        System.err.println("[oblivious] skipped " + name + ": " + e);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Hooks.add(new ObliviousApi());
    }

    public static String modIdOf(Class<?> type) {
        try {
            return ROOTS.getOrDefault(Path.of(type.getProtectionDomain().getCodeSource().getLocation().toURI()).toAbsolutePath().normalize(), NAMESPACE);
        } catch (Exception e) {
            return NAMESPACE;
        }
    }

    @Override
    public void serverTick(MinecraftServer server, boolean end) {
        if (!end) {
            for (ServerPlayer player : joined) if (server.getPlayerList().getPlayers().contains(player)) syncJoined(player);
            joined.clear();
        }
        post(new TickingEvents.ServerTick(server, end));
    }

    private static void syncJoined(ServerPlayer player) {
        ObliviousVariables.syncAll(player);
        DynamicTimeAPI.syncTo(player);
    }

    @Override
    public boolean entityJoin(Entity entity, Level level) {
        if (post(new EntityEvents.EntityJoinLevel(entity, level)).isCanceled()) return false;
        if (entity instanceof ServerPlayer player) {
            syncJoined(player);
            joined.add(player);
        }
        return true;
    }

    @Override public void levelTick(Level level, boolean end) { post(new TickingEvents.LevelTick(level, end)); }
    @Override public void playerTick(Player player, boolean end) { post(new TickingEvents.PlayerTick(player, end)); }
    @Override public void clientTick(boolean end) { post(new TickingEvents.ClientTick(end)); }
    @Override public void livingTick(LivingEntity entity) { post(new LivingEvents.LivingTick(entity)); }
    @Override public void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) { post(new CommandsEvents.RegisterCommandsEvent(dispatcher)); }
    @Override public boolean blockPlaced(Entity entity, Level level, BlockPos pos, BlockState placed) { return !post(new BlockEvents.EntityBlockPlace(level, pos, placed)).isCanceled(); }
    @Override public boolean sleepInBed(Player player, BlockPos bed) { return player.level().isClientSide() || !post(new PlayerSleepEvent(player, bed)).isCanceled(); }
    @Override public void fogColor(float partialTick, float[] rgb) { post(new ViewportEvents.ComputeFogColor(rgb)); }
    @Override public boolean customPayload(ServerPlayer sender, ResourceLocation channel, byte[] data) { return ModMessages.receive(sender, channel, data); }
    @Override public boolean isFoil(ItemStack stack) { return stack.getItem() instanceof PlatformItemHooks hooks && hooks.isFoil(stack.getItem(), stack); }

    @Override
    public float livingHurt(LivingEntity entity, DamageSource source, float amount) {
        var event = post(new LivingEvents.LivingHurt(entity, source, amount));
        return event.isCanceled() ? -1 : event.getAmount();
    }

    @Override
    public void livingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {
        if (post(new LivingEvents.LivingDrops(entity, drops)).isCanceled()) drops.clear();
    }

    @Override
    public int experienceDrop(LivingEntity entity, Player attacker, int experience) {
        var event = post(new LivingEvents.LivingExperienceDrop(entity, experience));
        return event.isCanceled() ? 0 : event.getDroppedExperience();
    }

    @Override
    public boolean renderFog(float partialTick, float[] planes) {
        float[] was = planes.clone();
        return post(new ViewportEvents.RenderFog(planes)).isCanceled() || !Arrays.equals(was, planes);
    }

    @Override
    public void renderHud(GuiGraphics graphics, float partialTick) {
        for (HudElement element : HudElement.values()) post(new HudOverlayRenderEvent(element, graphics));
    }
}
