// Stand-in for NeoForge's FML (the loader cannot be had here): finds the mods (neoforge.mods.toml roots), reads their @Mod and @EventBusSubscriber classes from the class files, builds each mod's bus, constructs the mods, fires registry, config, setup and client events, and feeds game events from the game's hooks.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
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
import net.selreren.api.network.MessageContext;
import standin.Hooks;
import standin.Library;

public final class FMLLoader implements standin.Loader {
    private static final ClassLoader LOADER = FMLLoader.class.getClassLoader();
    private final List<ModContainer> containers = new ArrayList<>();

    @Override
    public void load(Path runDir) {
        Library.platform = "neoforge";
        Library.messageContext = MessageContext::new;
        net.selreren.api.multiplatform.ObliviousApi.bootstrap(true);
        Hooks.add(new Hooks.Listener() {
            @Override public void levelLoad(Level level) { NeoForge.EVENT_BUS.post(new LevelEvent.Load(level)); }
        });
        try {
            // Mod id -> its @Mod class; mod id -> its client-side @EventBusSubscriber classes (in mod order).
            Map<String, String> modClasses = new HashMap<>();
            Map<String, List<String>> subscribers = new LinkedHashMap<>();
            for (URL url : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
                List<Config> mods;
                try (InputStream in = url.openStream()) { mods = new TomlParser().parse(in).get("mods"); }
                mods.forEach(m -> subscribers.put(m.get("modId"), new ArrayList<>()));
                Path root = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(url.toURI(), Map.of()).getPath("/")
                        : Path.of(url.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        ClassNode node = new ClassNode();
                        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                        String cls = node.name.replace('/', '.');
                        // Only subscribers whose sides include CLIENT are kept, because this stub
                        // always acts as a client; NeoForge instead keeps those that match the
                        // side it is running on.
                        for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                            Map<String, Object> v = new HashMap<>();
                            for (int i = 0; a.values != null && i < a.values.size(); i += 2) v.put((String) a.values.get(i), a.values.get(i + 1));
                            if (a.desc.equals(Type.getDescriptor(Mod.class))) modClasses.put((String) v.get("value"), cls);
                            else if (a.desc.equals(Type.getDescriptor(EventBusSubscriber.class)) && (!(v.get("value") instanceof List<?> dists)
                                    || dists.stream().anyMatch(d -> ((String[]) d)[1].equals("CLIENT"))))
                                subscribers.getOrDefault(v.getOrDefault("modid", mods.get(0).get("modId")), new ArrayList<>()).add(cls);
                        }
                    }
                }
            }
            subscribers.keySet().forEach(ModList.get()::addMod);
            for (Map.Entry<String, List<String>> mod : subscribers.entrySet()) {
                ModContainer c = new ModContainer(mod.getKey(), BusBuilder.builder().markerType(IModBusEvent.class).build());
                containers.add(c);
                ModLoadingContext.get().setActiveContainer(c);
                // Each static @SubscribeEvent method goes to the bus of its event: mod-bus events on the mod's bus, the rest on the game bus.
                for (String s : mod.getValue())
                    for (Method m : Class.forName(s, false, LOADER).getDeclaredMethods())
                        if (m.isAnnotationPresent(SubscribeEvent.class))
                            (IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]) ? c.getEventBus() : NeoForge.EVENT_BUS).register(m);
                // The public constructor whose parameters are all among IEventBus, ModContainer and Dist.
                Constructor<?> k = Stream.of(Class.forName(modClasses.get(mod.getKey())).getConstructors())
                        .filter(x -> List.of(IEventBus.class, ModContainer.class, Dist.class).containsAll(List.of(x.getParameterTypes()))).findFirst().orElseThrow();
                // Dist.CLIENT is always passed to the mod's constructor here, whereas NeoForge
                // passes the side it is actually running on.
                k.newInstance(Stream.of(k.getParameterTypes()).map(t -> t == IEventBus.class ? c.getEventBus() : t == Dist.class ? Dist.CLIENT : c).toArray());
            }
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing a mod failed", e.getCause());
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
        ModLoadingContext.get().setActiveContainer(null);

        Set<Registry<?>> order = new LinkedHashSet<>(List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.SOUND_EVENT));
        BuiltInRegistries.all().forEach(order::add);
        order.forEach(r -> postAll(() -> new RegisterEvent(r.key())));
        for (ModContainer c : containers)
            for (ModConfig config : c.getConfigs()) {
                // Every config type, SERVER included, is read here from runDir/config during
                // startup, whereas NeoForge reads SERVER configs per world when a server starts.
                config.load(runDir.resolve("config"));
                post(c, new ModConfigEvent.Loading(config));
            }
        // The client asks for its menu screens and particle providers while it is built, before common setup.
        postAll(RegisterMenuScreensEvent::new);
        postAll(RegisterParticleProvidersEvent::new);
        setup(FMLCommonSetupEvent::new);
    }

    @Override
    public void loadClient() {
        setup(FMLClientSetupEvent::new);
        postAll(EntityRenderersEvent.RegisterRenderers::new);
    }

    private static void post(ModContainer c, Event event) {
        ModLoadingContext.get().setActiveContainer(c);
        c.getEventBus().post(event);
        ModLoadingContext.get().setActiveContainer(null);
    }

    private void postAll(Supplier<? extends Event> event) { containers.forEach(c -> post(c, event.get())); }

    /** Posts a setup event on every mod bus, then runs the work the listeners queued. */
    private void setup(Supplier<ParallelDispatchEvent> factory) {
        List<ParallelDispatchEvent> events = new ArrayList<>();
        // Mods receive the setup event one after another on this thread, whereas FML sends setup
        // events to mods in parallel; the queued work still runs afterwards, mod by mod.
        postAll(() -> { events.add(factory.get()); return events.get(events.size() - 1); });
        events.forEach(ParallelDispatchEvent::runEnqueuedWork);
    }
}
