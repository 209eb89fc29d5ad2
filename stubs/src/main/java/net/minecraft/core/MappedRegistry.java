// Stand-in for Minecraft (the game cannot be had here): the one registry implementation.
package net.minecraft.core;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String tagFolder;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new HashMap<>();
    private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, String tagFolder) {
        this.key = key;
        this.tagFolder = tagFolder;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }
    @Override public T get(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(T value) { return byValue.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Set<ResourceLocation> keySet() { return byId.keySet(); }

    @Override
    @SuppressWarnings("unchecked")
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        ResourceLocation id = getKey(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.create((ResourceKey<Registry<T>>) key, id));
    }

    @Override
    public <V extends T> V registerValue(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        byValue.put(value, id);
        // Registering drops every cached tag, so later lookups reread the JSON files and can
        // include the new entry. Minecraft binds tags only on a data reload.
        tags.clear();
        return value;
    }

    @Override
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        if (!byId.containsKey(entry.location())) throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        return holders.computeIfAbsent(entry.location(), id -> new Holder.Reference<>(this, entry));
    }

    @Override
    public Holder.Reference<T> wrapAsHolder(T value) {
        // An unregistered value throws here, whereas Minecraft wraps it with Holder.direct.
        return getHolderOrThrow(getResourceKey(value).orElseThrow(() -> new IllegalStateException("Unregistered value " + value)));
    }

    @Override
    public boolean isInTag(TagKey<T> tag, T value) {
        return tagValues(tag.location()).contains(value);
    }

    /** Reads data/NS/tags/FOLDER/PATH.json from every class path root; "#id" entries include other tags. */
    private Set<T> tagValues(ResourceLocation tag) {
        Set<T> cached = tags.get(tag);
        if (cached != null) return cached;
        Set<T> values = new HashSet<>();
        tags.put(tag, values);
        try {
            // Tags come from JSON files on the class path, read lazily on first use, not from data
            // packs at reload as in Minecraft. Files from several roots merge unless one sets
            // replace.
            Enumeration<URL> files = getClass().getClassLoader().getResources("data/" + tag.getNamespace() + "/tags/" + tagFolder + "/" + tag.getPath() + ".json");
            while (files.hasMoreElements()) {
                try (InputStreamReader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                    for (JsonElement element : json.getAsJsonArray("values")) {
                        String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
                        if (entry.startsWith("#")) {
                            values.addAll(tagValues(ResourceLocation.parse(entry.substring(1))));
                        } else if (byId.containsKey(ResourceLocation.parse(entry))) {
                            values.add(byId.get(ResourceLocation.parse(entry)));
                        } else {
                            System.err.println("[tags] unknown entry " + entry + " in tag " + tag);
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return values;
    }
}
