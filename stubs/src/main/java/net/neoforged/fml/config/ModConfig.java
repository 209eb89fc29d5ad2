// Stand-in for NeoForge's FML (the loader cannot be had here): a config registered by a mod; the loader reads it from runDir/config/<modid>-<type>.toml.
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

public final class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final IConfigSpec spec;
    private final String fileName;
    private Path file;
    private long loadedStamp;

    public ModConfig(Type type, IConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public Type getType() { return type; }
    public IConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }

    /** Reads the file under configDir (writing the defaults when it is missing), corrects it, saves corrections back, and hands it to the spec. */
    public void load(Path configDir) {
        file = configDir.resolve(fileName);
        try {
            CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
            boolean exists = Files.exists(file);
            if (exists) new TomlParser().parse(Files.readString(file), config, ParsingMode.REPLACE);
            if (spec.correct(config) || !exists) {
                Files.createDirectories(configDir);
                Files.writeString(file, new TomlWriter().writeToString(config));
            }
            loadedStamp = Files.getLastModifiedTime(file).toMillis();
            spec.acceptConfig(config);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load config " + file, e);
        }
    }

    /** Reads the file again from where it was loaded. */
    public void reload() { load(file.getParent()); }

    /** True when the file changed on disk since it was last loaded. */
    public boolean changedOnDisk() {
        try {
            return file != null && Files.exists(file) && Files.getLastModifiedTime(file).toMillis() != loadedStamp;
        } catch (IOException e) {
            return false;
        }
    }
}
