// Stand-in for Forge's FML loader (not on Maven): loads the mods of the class path as FML does: finds each mods.toml mod's @Mod
// class (annotations read from classes loaded without initialization; classes of .mixin. packages are never loaded), constructs
// it with its own mod bus, registers the @Mod.EventBusSubscriber classes on the mod or the game bus, fires the registry, config
// and setup events, and posts the game's events (from standin.Hooks) on the game bus.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import standin.Hooks;
import standin.Library;

public class FMLLoader implements standin.Loader {
    private final List<ModContainer> mods = new ArrayList<>();
    private Path configDir;

    public List<ModContainer> getMods() { return mods; }

    @Override
    public void load(Path runDir) {
        Library.platform = "forge";
        Library.messageContext = NetworkEvent.Context::new;
        net.selreren.api.multiplatform.ObliviousApi.bootstrap(true);
        Hooks.add(new GameEvents());
        configDir = runDir.resolve("config");

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = FMLLoader.class.getClassLoader();
        for (ModList.ModFileInfo file : ModList.get().getModFiles()) {
            List<Class<?>> classes = classesOf(file.root(), loader);
            for (String modId : file.modIds()) {
                Class<?> modClass = classes.stream().filter(c -> modId.equals(annotation(c, Mod.class, Mod::value))).findFirst().orElse(null);
                if (modClass == null) {
                    System.err.println("[forge] no @Mod class for mod id " + modId + " in " + file.root());
                    continue;
                }
                ModContainer container = new ModContainer(modId);
                mods.add(container);
                ModLoadingContext.get().setActiveContainer(container);
                construct(modClass);
                // As FML does, once the mod instance exists: subscribers of this mod (an empty modid means the file's first mod), client ones too since a client always exists here.
                for (Class<?> c : classes) {
                    Mod.EventBusSubscriber subscriber = annotation(c, Mod.EventBusSubscriber.class, s -> s);
                    if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
                    String owner = subscriber.modid().isEmpty() ? file.modIds().get(0) : subscriber.modid();
                    if (!owner.equals(modId)) continue;
                    try {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(c);
                    } catch (RuntimeException | LinkageError e) {
                        throw new IllegalStateException("Cannot register event subscriber " + c.getName() + " of mod " + modId, e);
                    }
                }
                ModLoadingContext.get().setActiveContainer(null);
            }
        }

        // One RegisterEvent per registry: blocks, then items, then the others (block entity types, particle types, menus, sounds, enchantments, ...).
        List<Registry<?>> registries = new ArrayList<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
        for (Registry<?> registry : BuiltInRegistries.all()) if (!registries.contains(registry)) registries.add(registry);
        for (Registry<?> registry : registries) dispatch(c -> new RegisterEvent(registry));

        loadConfigs(false);
        setup(FMLCommonSetupEvent::new);
    }

    @Override
    public void loadClient() {
        setup(FMLClientSetupEvent::new);
        dispatch(c -> new EntityRenderersEvent.RegisterRenderers());
        dispatch(c -> new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
    }

    /** Reads every registered config from runDir/config (writing defaults and corrections) and posts ModConfigEvent.Loading, or Reloading when reading again. */
    public void loadConfigs(boolean reloading) {
        for (ModContainer container : mods) {
            for (ModConfig config : container.getConfigs()) {
                config.getSpec().load(configDir.resolve(config.getFileName()));
                ModLoadingContext.get().setActiveContainer(container);
                container.getEventBus().post(reloading ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
                ModLoadingContext.get().setActiveContainer(null);
            }
        }
    }

    /** Posts a setup event to every mod bus, then runs the work the listeners enqueued, in order. */
    private void setup(Function<java.util.function.Consumer<Runnable>, Event> factory) {
        List<Runnable> work = new ArrayList<>();
        dispatch(c -> factory.apply(work::add));
        work.forEach(Runnable::run);
    }

    private void dispatch(Function<ModContainer, Event> factory) {
        for (ModContainer container : mods) {
            ModLoadingContext.get().setActiveContainer(container);
            try {
                container.getEventBus().post(factory.apply(container));
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
        }
    }

    private static void construct(Class<?> modClass) {
        try {
            Constructor<?> constructor = modClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod class " + modClass.getName() + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod class " + modClass.getName() + " needs a public no-argument constructor", e);
        }
    }

    /** The annotation's value, or null when absent or unreadable (a class whose annotations refer to missing classes). */
    private static <A extends java.lang.annotation.Annotation, V> V annotation(Class<?> c, Class<A> type, Function<A, V> value) {
        try {
            A a = c.getAnnotation(type);
            return a == null ? null : value.apply(a);
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }

    /** The classes of a mod root (directory or jar), loaded without initialization; .mixin. packages are left alone. */
    private static List<Class<?>> classesOf(Path root, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(JarEntry::getName).forEach(names::add);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String path : names) {
            if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) continue;
            String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            if (name.contains(".mixin.")) continue;
            try {
                classes.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                System.err.println("[forge] skipped class " + name + ": " + e);
            }
        }
        return classes;
    }

    /** Feeds the game's events to the game bus. */
    private static final class GameEvents implements Hooks.Listener {
        private static TickEvent.Phase phase(boolean end) { return end ? TickEvent.Phase.END : TickEvent.Phase.START; }

        @Override public void serverStarting(MinecraftServer server) { ServerLifecycleHooks.handleServerAboutToStart(server); }
        @Override public void serverStopping(MinecraftServer server) { ServerLifecycleHooks.handleServerStopped(server); }
        @Override public void serverTick(MinecraftServer server, boolean end) { MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase(end), server)); }
        @Override public void levelTick(Level level, boolean end) { MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase(end), level)); }
        @Override public void clientTick(boolean end) { MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase(end))); }
        @Override public void levelLoad(Level level) { MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level)); }
        @Override public void livingTick(LivingEntity entity) { MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity)); }

        @Override
        public boolean blockPlaced(Entity entity, Level level, BlockPos pos, BlockState placed) {
            return !MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, placed, entity));
        }

        @Override
        public boolean sleepInBed(Player player, BlockPos bed) { return !MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player, bed)); }
    }
}
