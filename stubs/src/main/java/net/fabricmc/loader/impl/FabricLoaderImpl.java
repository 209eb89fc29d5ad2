// Stand-in for Fabric Loader (the loader cannot be had here): reads every fabric.mod.json on the class path, runs its main and client entrypoints, and feeds the Fabric API events from the game's hooks.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import standin.Hooks;
import standin.Library;

public final class FabricLoaderImpl implements standin.Loader {
    /** The parsed fabric.mod.json files, in class path order. */
    private final List<JsonObject> mods = new ArrayList<>();

    @Override
    public void load(Path runDir) {
        Library.platform = "fabric";
        Library.messageContext = (sender, enqueueWork) -> sender;
        net.selreren.api.multiplatform.ObliviousApi.bootstrap(true);
        Hooks.add(new Hooks.Listener() {
            @Override public void serverStarted(MinecraftServer server) {
                ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
            }

            /** An extended factory's opening data goes to the client through the opened menu type's codec. */
            @Override public void writeMenuData(ServerPlayer player, MenuProvider provider, AbstractContainerMenu menu, FriendlyByteBuf buf) {
                if (provider instanceof ExtendedScreenHandlerFactory<?> factory && menu.getType() instanceof ExtendedScreenHandlerType<?, ?> type) {
                    encode(type, buf, factory.getScreenOpeningData(player));
                }
            }
        });
        try {
            // Only the class path is searched and runDir goes unused, whereas Fabric Loader also
            // loads mod jars from the game directory's mods folder.
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String name : entrypoints("main")) instantiate(name, ModInitializer.class).onInitialize();
    }

    @Override
    public void loadClient() {
        for (String name : entrypoints("client")) instantiate(name, ClientModInitializer.class).onInitializeClient();
    }

    @SuppressWarnings("unchecked")
    private static <D> void encode(ExtendedScreenHandlerType<?, D> type, FriendlyByteBuf buf, Object data) {
        type.getStreamCodec().encode(buf, (D) data);
    }

    /** The class names of one kind of entrypoint over all mods; an entry is a name or an object with "value". */
    private List<String> entrypoints(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                // Only a class name works here: an entry's "adapter" is ignored, and a
                // "Class::member" value reaches Class.forName unchanged, where Fabric Loader's
                // default adapter resolves the member.
                names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
        }
        return names;
    }

    private static <T> T instantiate(String className, Class<T> type) {
        try {
            Class<?> c = Class.forName(className, true, FabricLoaderImpl.class.getClassLoader());
            if (!type.isAssignableFrom(c)) throw new IllegalStateException(className + " is not a " + type.getSimpleName());
            return type.cast(c.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + className, e);
        }
    }
}
