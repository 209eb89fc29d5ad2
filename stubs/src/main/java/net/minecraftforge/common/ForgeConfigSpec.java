// Stand-in for Forge's config system (not on Maven): commented, ranged int entries in sections, built by a Builder and loaded
// from a TOML file (night-config): missing or wrong-typed entries get their default, out-of-range ones are clamped, and the
// file is (re)written with comments whenever it was missing or had to be corrected.
package net.minecraftforge.common;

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
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;

public class ForgeConfigSpec {
    private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
    private final List<IntValue> values = new ArrayList<>();

    /**
     * Forge's ForgeConfigSpec has no method that reads a file; there FML's config tracker loads
     * and corrects the file, which this method does on its own.
     */
    public synchronized void load(Path file) {
        try {
            CommentedConfig read = Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : null;
            CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
            sectionComments.forEach((path, comment) -> {
                out.set(path, TomlFormat.newConfig(LinkedHashMap::new));
                out.setComment(path, comment);
            });
            boolean changed = read == null;
            for (IntValue v : values) {
                Object raw = read == null ? null : read.get(v.path);
                Long n = raw instanceof Integer || raw instanceof Long ? ((Number) raw).longValue() : null;
                int value = n == null ? v.defaultValue : (int) Math.max(v.min, Math.min(v.max, n));
                if (n == null || n != value) {
                    if (read != null) System.err.println("[config] " + file.getFileName() + ": " + String.join(".", v.path) + " = " + raw + " corrected to " + value);
                    changed = true;
                }
                out.set(v.path, v.value = value);
                out.setComment(v.path, v.comment);
            }
            if (changed) {
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, TomlFormat.instance().createWriter().writeToString(out));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        /** The comment of the next entry or section. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            if (comment != null) spec.sectionComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue v = new IntValue();
            v.path = new ArrayList<>(path);
            v.path.add(name);
            v.comment = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            v.defaultValue = defaultValue;
            v.min = min;
            v.max = max;
            comment = null;
            spec.values.add(v);
            return v;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class IntValue implements Supplier<Integer> {
        private List<String> path;
        private String comment;
        private int defaultValue, min, max;
        private Integer value;

        /** Throws before the config has been loaded, as Forge's values do. */
        @Override
        public Integer get() {
            if (value == null) throw new IllegalStateException("Cannot get config value " + String.join(".", path) + " before config is loaded");
            return value;
        }
    }
}
