// Stand-in for Forge's FML (not on Maven): the mods present: every class-path root holding META-INF/mods.toml (its [[mods]] modId
// entries), plus "minecraft" and "forge", plus, as a stand-in feature for tests, the comma-separated ids of the system property standin.loadedMods.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

public class ModList {
    /** A directory or jar (then the root of its file system) holding META-INF/mods.toml, with the mod ids it declares. */
    public record ModFileInfo(Path root, List<String> modIds) {}

    private static ModList instance;
    private final List<ModFileInfo> modFiles = new ArrayList<>();

    private ModList() throws Exception {
        for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) {}
            Path toml = Path.of(uri);
            List<Config> mods = new TomlParser().parse(Files.readString(toml)).getOrElse("mods", List.of());
            modFiles.add(new ModFileInfo(toml.getParent().getParent(), mods.stream().map(m -> m.<String>get("modId")).toList()));
        }
    }

    public static synchronized ModList get() {
        try {
            if (instance == null) instance = new ModList();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return instance;
    }

    public List<ModFileInfo> getModFiles() { return modFiles; }

    public boolean isLoaded(String modId) {
        return modId.equals("minecraft") || modId.equals("forge") || modFiles.stream().anyMatch(f -> f.modIds().contains(modId))
                || List.of(System.getProperty("standin.loadedMods", "").trim().split("\\s*,\\s*")).contains(modId);
    }
}
