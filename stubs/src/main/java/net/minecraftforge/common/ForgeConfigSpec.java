// Stand-in for Forge's config system (not on Maven): a spec of commented, ranged entries in sections, built by a Builder and
// loaded from a TOML file (night-config): missing entries get their default, out-of-range ones are clamped, wrong types reset,
// and the file is (re)written with comments whenever it was missing or had to be corrected.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;

public class ForgeConfigSpec {
    private final Map<List<String>, String> sectionComments;
    private final List<IntValue> values;
    private boolean loaded;

    private ForgeConfigSpec(Map<List<String>, String> sectionComments, List<IntValue> values) {
        this.sectionComments = sectionComments;
        this.values = values;
    }

    public boolean isLoaded() { return loaded; }

    /** Reads the file (if present), corrects what is missing or invalid, writes the file back if anything changed. */
    public synchronized void load(Path file) {
        try {
            CommentedConfig read = null;
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) { read = new TomlParser().parse(reader); }
            }
            CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
            sectionComments.forEach((path, comment) -> {
                out.set(path, TomlFormat.newConfig(LinkedHashMap::new));
                out.setComment(path, comment);
            });
            boolean changed = read == null;
            for (IntValue value : values) {
                Object raw = read == null ? null : read.get(value.path);
                int corrected = value.correct(raw);
                if (!(raw instanceof Integer || raw instanceof Long) || ((Number) raw).longValue() != corrected) {
                    if (read != null) System.err.println("[config] " + file.getFileName() + ": " + String.join(".", value.path) + " = " + raw + " corrected to " + corrected);
                    changed = true;
                }
                value.value = corrected;
                out.set(value.path, corrected);
                out.setComment(value.path, value.comment);
            }
            if (changed) {
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, TomlFormat.instance().createWriter().writeToString(out));
            }
            loaded = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment;

        /** The comment of the next entry or section. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            if (comment != null) sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop more sections than were pushed");
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default " + defaultValue + " of " + name + " is outside " + min + " ~ " + max);
            List<String> entry = new ArrayList<>(path);
            entry.add(name);
            String text = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            comment = null;
            IntValue value = new IntValue(List.copyOf(entry), text, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Missing pop() for section " + path);
            return new ForgeConfigSpec(new LinkedHashMap<>(sectionComments), List.copyOf(values));
        }
    }

    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final String comment;
        private final int defaultValue;
        private final int min;
        private final int max;
        private Integer value;

        private IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        int correct(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long)) return defaultValue;
            return (int) Math.max(min, Math.min(max, ((Number) raw).longValue()));
        }

        public List<String> getPath() { return path; }

        public int getDefault() { return defaultValue; }

        /** Throws before the config has been loaded, as Forge's values do. */
        @Override
        public Integer get() {
            if (value == null) throw new IllegalStateException("Cannot get config value " + String.join(".", path) + " before config is loaded");
            return value;
        }
    }
}
