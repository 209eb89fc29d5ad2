// Stand-in for NeoForge (the loader cannot be had here): a config specification built from sections and ranged values; it corrects a loaded TOML config and then reads its values from it.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<IntValue> values;
    private final Map<List<String>, String> sectionComments;
    private volatile CommentedConfig config;

    private ModConfigSpec(List<IntValue> values, Map<List<String>, String> sectionComments) {
        this.values = List.copyOf(values);
        this.sectionComments = sectionComments;
        for (IntValue value : values) value.spec = this;
    }

    @Override
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        sectionComments.forEach(config::setComment);
        for (IntValue value : values) {
            if (!value.isValid(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) { this.config = config; }

    /** An int setting; get() reads it from the loaded config. */
    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue, min, max;
        private final String comment;
        private ModConfigSpec spec;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        public List<String> getPath() { return path; }
        public Integer getDefault() { return defaultValue; }

        boolean isValid(Object raw) {
            return (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max;
        }

        @Override
        public Integer get() {
            if (spec == null || spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            Object raw = spec.config.get(path);
            return isValid(raw) ? ((Number) raw).intValue() : defaultValue;
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        /** The comment of the next value or section, one line per argument. */
        public Builder comment(String... lines) {
            comment = String.join("\n", Arrays.stream(lines).map(line -> " " + line).toList());
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) sectionComments.put(List.copyOf(currentPath), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop more sections than were pushed");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default " + defaultValue + " of " + path + " is outside " + min + " ~ " + max);
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(Arrays.asList(path.split("\\.")));
            String range = " Range: " + min + " ~ " + max;
            IntValue value = new IntValue(List.copyOf(full), defaultValue, min, max, comment == null ? range : comment + "\n" + range);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("Unbalanced push/pop: still in " + currentPath);
            return new ModConfigSpec(values, Map.copyOf(sectionComments));
        }
    }
}
