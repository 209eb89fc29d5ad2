// Stand-in for NeoForge (the loader cannot be had here): a config specification built from sections and ranged values; it corrects a loaded TOML config and then reads its values from it.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public class ModConfigSpec {
    private final List<IntValue> values;
    /** Section and value comments by path. */
    private final Map<List<String>, String> comments;

    private ModConfigSpec(List<IntValue> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Reads file (written with the defaults when missing), puts missing or invalid values back to their defaults, saves any change, and reads values from it from now on. */
    public void load(Path file) {
        try {
            CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
            boolean changed = !Files.exists(file);
            if (!changed) new TomlParser().parse(Files.readString(file), config, ParsingMode.REPLACE);
            for (IntValue value : values) {
                Object raw = config.get(value.path);
                if (!(raw instanceof Integer || raw instanceof Long) || ((Number) raw).longValue() < value.min || ((Number) raw).longValue() > value.max) {
                    config.set(value.path, value.defaultValue);
                    changed = true;
                }
                value.config = config;
            }
            comments.forEach(config::setComment);
            if (changed) Files.writeString(Files.createDirectories(file.getParent()).resolve(file.getFileName()), new TomlWriter().writeToString(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue, min, max;
        private CommentedConfig config;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** Throws before the config is loaded. */
        @Override
        public Integer get() { return config.<Number>get(path).intValue(); }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> path = new ArrayList<>();
        private String comment;

        /** The comment of the next value or section, one line per argument. */
        public Builder comment(String... lines) {
            comment = " " + String.join("\n ", lines);
            return this;
        }

        public Builder push(String name) {
            path.addAll(List.of(name.split("\\.")));
            if (comment != null) comments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> full = new ArrayList<>(path);
            full.addAll(List.of(name.split("\\.")));
            String range = " Range: " + min + " ~ " + max;
            comments.put(full, comment == null ? range : comment + "\n" + range);
            comment = null;
            values.add(new IntValue(full, defaultValue, min, max));
            return values.get(values.size() - 1);
        }

        public ModConfigSpec build() { return new ModConfigSpec(values, comments); }
    }
}
