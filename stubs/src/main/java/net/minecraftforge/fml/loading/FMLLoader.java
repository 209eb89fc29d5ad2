// Stand-in for Forge's FML loader (not on Maven): loads the class path's mods.toml mods as FML does (constructs each @Mod class with
// its own mod bus, registers the @Mod.EventBusSubscriber classes, fires the registry, config and setup events) and posts the
// game's events from standin.Hooks on the game bus. Mod classes are scanned without initialization, .mixin. packages skipped.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import standin.Hooks;
import standin.Library;

public class FMLLoader implements standin.Loader {
    private final List<ModContainer> mods = new ArrayList<>();

    @Override
    public void load(Path runDir) {
        Library.platform = "forge";
        Library.messageContext = (sender, mainThread) -> new NetworkEvent.Context(sender);
        net.selreren.api.multiplatform.ObliviousApi.bootstrap(true);
        Hooks.add(new GameEvents());
        for (ModList.ModFileInfo file : ModList.get().getModFiles()) {
            Map<String, Class<?>> modClasses = new HashMap<>();
            List<Class<?>> subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(file.root())) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String name = file.root().relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".");
                    if (!name.endsWith(".class") || name.contains("-") || name.contains(".mixin.")) continue;
                    name = name.substring(0, name.length() - 6);
                    try {
                        Class<?> c = Class.forName(name, false, Thread.currentThread().getContextClassLoader());
                        Mod mod = c.getAnnotation(Mod.class);
                        if (mod != null) modClasses.putIfAbsent(mod.value(), c);
                        if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
                    } catch (ClassNotFoundException | RuntimeException | LinkageError e) {
                        System.err.println("[forge] skipped class " + name + ": " + e);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (String modId : file.modIds()) {
                Class<?> modClass = modClasses.get(modId);
                if (modClass == null) {
                    System.err.println("[forge] no @Mod class for mod id " + modId + " in " + file.root());
                    continue;
                }
                ModContainer container = new ModContainer(modId);
                mods.add(container);
                ModLoadingContext.get().activeContainer = container;
                try {
                    modClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Mod class " + modClass.getName() + " failed to construct", e instanceof InvocationTargetException ? e.getCause() : e);
                }
                // Then its subscribers (an empty modid means the file's first mod); client ones too: a client always exists here.
                for (Class<?> c : subscribers) {
                    Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (List.of(s.value()).contains(Dist.CLIENT) && modId.equals(s.modid().isEmpty() ? file.modIds().get(0) : s.modid()))
                        (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(c);
                }
                ModLoadingContext.get().activeContainer = null;
            }
        }
        List<Registry<?>> registries = new ArrayList<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
        for (Registry<?> registry : BuiltInRegistries.all()) if (!registries.contains(registry)) registries.add(registry);
        for (Registry<?> registry : registries) dispatch(() -> new RegisterEvent(registry));
        for (ModContainer container : mods) {
            for (ModConfig config : container.getConfigs()) {
                // Every registered config, SERVER ones included, is read here from the run
                // directory's config folder, whereas Forge reads SERVER configs per world, from
                // its serverconfig folder, when a server starts.
                config.getSpec().load(runDir.resolve("config").resolve(config.getFileName()));
                post(container, new ModConfigEvent.Loading(config));
            }
        }
        // The client's particle engine asks for its providers when it is built, before common setup.
        dispatch(() -> new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        setup(FMLCommonSetupEvent::new);
    }

    @Override
    public void loadClient() {
        setup(FMLClientSetupEvent::new);
        dispatch(EntityRenderersEvent.RegisterRenderers::new);
    }

    /** Posts a setup event to every mod bus, then runs the work the listeners enqueued, in order. */
    private void setup(Function<Consumer<Runnable>, Event> factory) {
        List<Runnable> work = new ArrayList<>();
        // The mod buses are posted one after another on the calling thread, where FML dispatches
        // these setup events to the mods in parallel.
        dispatch(() -> factory.apply(work::add));
        work.forEach(Runnable::run);
    }

    private void dispatch(Supplier<Event> event) {
        for (ModContainer container : mods) post(container, event.get());
    }

    private static void post(ModContainer container, Event event) {
        ModLoadingContext.get().activeContainer = container;
        try {
            container.getEventBus().post(event);
        } finally {
            ModLoadingContext.get().activeContainer = null;
        }
    }

    /** Feeds the game's events to the game bus. */
    private static final class GameEvents implements Hooks.Listener {
        private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

        private static TickEvent.Phase phase(boolean end) { return end ? TickEvent.Phase.END : TickEvent.Phase.START; }

        @Override public void serverStarting(MinecraftServer server) { ServerLifecycleHooks.currentServer = server; }
        @Override public void serverStopping(MinecraftServer server) { ServerLifecycleHooks.currentServer = null; }
        @Override public void serverTick(MinecraftServer server, boolean end) { post(new TickEvent.ServerTickEvent(phase(end))); }
        @Override public void levelTick(Level level, boolean end) { post(new TickEvent.LevelTickEvent(phase(end), level)); }
        @Override public void clientTick(boolean end) { post(new TickEvent.ClientTickEvent(phase(end))); }
        @Override public void levelLoad(Level level) { post(new LevelEvent.Load(level)); }
        @Override public boolean blockPlaced(Entity entity, Level level, BlockPos pos, BlockState placed) { return !post(new BlockEvent.EntityPlaceEvent(level, pos, placed)); }
        @Override public boolean sleepInBed(Player player, BlockPos bed) {
            PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(player, bed);
            post(event);
            return event.getResultStatus() == null;
        }
    }
}
