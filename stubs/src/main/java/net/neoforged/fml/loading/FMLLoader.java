// Stand-in for NeoForge's FML (the loader cannot be had here): finds the mods (neoforge.mods.toml roots), reads their @Mod and @EventBusSubscriber classes from the class files, builds each mod's bus, constructs the mods, fires registry, config, setup and client events, and feeds game events from the game's hooks.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import standin.Hooks;
import standin.Library;

public final class FMLLoader implements standin.Loader {
    /** What one mod root (a class path directory or jar with META-INF/neoforge.mods.toml) declares and holds. */
    private record ModRoot(List<String> modIds, Map<String, String> modClasses, List<Subscriber> subscribers) {}

    /** An @EventBusSubscriber class: its mod id ("" = the root's first mod) and the dists it is registered on. */
    private record Subscriber(String className, String modId, List<String> dists) {}

    private final List<ModContainer> containers = new ArrayList<>();
    private final ClassLoader loader = FMLLoader.class.getClassLoader();

    /** A client always runs in this program. */
    public static Dist getDist() { return Dist.CLIENT; }

    @Override
    public void load(Path runDir) {
        Library.platform = "neoforge";
        Library.messageContext = (sender, enqueueWork) -> new net.selreren.api.network.MessageContext(sender, enqueueWork);
        net.selreren.api.multiplatform.ObliviousApi.bootstrap(true);
        Hooks.add(new Hooks.Listener() {
            @Override public void levelLoad(Level level) { NeoForge.EVENT_BUS.post(new LevelEvent.Load(level)); }
            @Override public void serverTick(MinecraftServer server, boolean end) { if (end) reloadChangedConfigs(); }
        });

        List<ModRoot> roots = findModRoots();
        roots.forEach(root -> root.modIds().forEach(ModList.get()::addMod));
        for (ModRoot root : roots) {
            for (String modId : root.modIds()) {
                ModContainer container = new ModContainer(modId, BusBuilder.builder().markerType(IModBusEvent.class).build());
                containers.add(container);
                ModLoadingContext.get().setActiveContainer(container);
                for (Subscriber s : root.subscribers()) {
                    String owner = s.modId().isEmpty() ? root.modIds().get(0) : s.modId();
                    if (owner.equals(modId) && s.dists().contains(getDist().name())) registerSubscriber(s.className(), container.getEventBus());
                }
                String modClass = root.modClasses().get(modId);
                if (modClass == null) System.err.println("[neoforge] no @Mod(\"" + modId + "\") class found for " + modId);
                else construct(modClass, container);
            }
        }
        ModLoadingContext.get().setActiveContainer(null);

        List<Registry<?>> order = new ArrayList<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.SOUND_EVENT));
        for (Registry<?> registry : BuiltInRegistries.all()) if (!order.contains(registry)) order.add(registry);
        for (Registry<?> registry : order) {
            RegisterEvent event = new RegisterEvent(registry.key(), registry);
            containers.forEach(c -> post(c, event));
        }
        for (ModContainer c : containers) {
            for (ModConfig config : c.getConfigs()) {
                config.load(runDir.resolve("config"));
                post(c, new ModConfigEvent.Loading(config));
            }
        }
        setup(FMLCommonSetupEvent::new);
    }

    @Override
    public void loadClient() {
        setup(FMLClientSetupEvent::new);
        containers.forEach(c -> post(c, new RegisterMenuScreensEvent()));
        containers.forEach(c -> post(c, new EntityRenderersEvent.RegisterRenderers()));
        containers.forEach(c -> post(c, new RegisterParticleProvidersEvent()));
    }

    private static void post(ModContainer container, Event event) {
        ModLoadingContext.get().setActiveContainer(container);
        try {
            container.getEventBus().post(event);
        } finally {
            ModLoadingContext.get().setActiveContainer(null);
        }
    }

    /** Posts a setup event on every mod bus, then runs the work the listeners queued. */
    private void setup(Supplier<? extends ParallelDispatchEvent> factory) {
        List<ParallelDispatchEvent> events = new ArrayList<>();
        for (ModContainer c : containers) {
            events.add(factory.get());
            post(c, events.get(events.size() - 1));
        }
        events.forEach(ParallelDispatchEvent::runEnqueuedWork);
    }

    /** A config file edited while the game runs is read again and announced with ModConfigEvent.Reloading. */
    private void reloadChangedConfigs() {
        for (ModContainer c : containers) {
            for (ModConfig config : c.getConfigs()) {
                if (!config.changedOnDisk()) continue;
                try {
                    config.reload();
                    post(c, new ModConfigEvent.Reloading(config));
                } catch (RuntimeException e) {
                    System.err.println("[neoforge] could not reload config " + config.getFileName() + ": " + e);
                }
            }
        }
    }

    /** Calls the public constructor whose parameters are all among IEventBus, ModContainer and Dist. */
    private void construct(String className, ModContainer container) {
        try {
            for (Constructor<?> ctor : Class.forName(className, true, loader).getConstructors()) {
                Object[] args = Stream.of(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? container.getEventBus()
                        : t == ModContainer.class ? container : t == Dist.class ? getDist() : null).toArray();
                if (Stream.of(args).allMatch(a -> a != null)) {
                    ctor.newInstance(args);
                    return;
                }
            }
            throw new IllegalStateException("Mod class " + className + " has no public constructor taking IEventBus, ModContainer or Dist");
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing mod " + container.getModId() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Constructing mod " + container.getModId() + " failed", e);
        }
    }

    /** Adds each static @SubscribeEvent method to the bus its event belongs to: mod-bus events on modBus, the rest on the game bus. */
    private void registerSubscriber(String className, IEventBus modBus) {
        try {
            for (Method method : Class.forName(className, false, loader).getDeclaredMethods()) {
                SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
                if (annotation == null) continue;
                Class<?>[] params = method.getParameterTypes();
                if (!Modifier.isStatic(method.getModifiers()) || params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    System.err.println("[neoforge] @SubscribeEvent method " + method + " must be static and take one event");
                    continue;
                }
                method.setAccessible(true);
                Class<? extends Event> type = params[0].asSubclass(Event.class);
                IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
                bus.addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> invoke(method, event));
            }
        } catch (ClassNotFoundException | LinkageError e) {
            System.err.println("[neoforge] could not register subscriber " + className + ": " + e);
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<ModRoot> findModRoots() {
        List<ModRoot> roots = new ArrayList<>();
        try {
            for (URL url : java.util.Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                List<String> ids = new ArrayList<>();
                try (InputStream in = url.openStream()) {
                    List<Config> mods = new TomlParser().parse(in).get("mods");
                    if (mods != null) mods.forEach(mod -> ids.add(mod.get("modId")));
                }
                if (ids.isEmpty() || roots.stream().anyMatch(r -> r.modIds().equals(ids))) continue;
                ModRoot root = new ModRoot(ids, new HashMap<>(), new ArrayList<>());
                Path dir = url.getProtocol().equals("jar")
                        ? FileSystems.newFileSystem(Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())).getPath("/")
                        : Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = dir.relativize(file).toString().replace('\\', '/');
                        // Classes of mixin packages must never be read as plain classes.
                        if (name.endsWith(".class") && !("/" + name).contains("/mixin/") && !name.endsWith("module-info.class")) scanClass(Files.readAllBytes(file), root);
                    }
                }
                roots.add(root);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** Reads a class file's @Mod and @EventBusSubscriber annotations without loading the class. */
    @SuppressWarnings("unchecked")
    private static void scanClass(byte[] bytes, ModRoot root) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (node.visibleAnnotations == null) return;
        String className = node.name.replace('/', '.');
        for (AnnotationNode a : node.visibleAnnotations) {
            Map<String, Object> values = new HashMap<>();
            for (int i = 0; a.values != null && i < a.values.size(); i += 2) values.put((String) a.values.get(i), a.values.get(i + 1));
            if (a.desc.equals(Type.getDescriptor(Mod.class))) root.modClasses().put((String) values.get("value"), className);
            if (a.desc.equals(Type.getDescriptor(EventBusSubscriber.class))) {
                List<String> dists = values.containsKey("value") ? ((List<String[]>) values.get("value")).stream().map(e -> e[1]).toList() : List.of("CLIENT", "DEDICATED_SERVER");
                root.subscribers().add(new Subscriber(className, (String) values.getOrDefault("modid", ""), dists));
            }
        }
    }
}
