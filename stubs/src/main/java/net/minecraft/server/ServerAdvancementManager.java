// Stand-in for Minecraft (the game cannot be had here): the advancements, read from data/NS/advancement/PATH.json on the class path.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> loaded = new HashMap<>();

    /**
     * Reads each file lazily, keeping only criteria names; Minecraft loads every advancement fully
     * when data packs reload.
     */
    public AdvancementHolder get(ResourceLocation id) {
        return loaded.computeIfAbsent(id, key -> {
            String path = "data/" + key.getNamespace() + "/advancement/" + key.getPath() + ".json";
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                if (in == null) return null;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                return new AdvancementHolder(key, new Advancement(json.getAsJsonObject("criteria").keySet()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
