// Stand-in for Forge's FML (not on Maven): the mods present: every class-path root holding META-INF/mods.toml (its [[mods]] modId
// entries), plus "minecraft" and "forge", plus, as a stand-in feature for tests, the comma-separated ids of the system property standin.loadedMods.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;

public class ModList {
    /** A directory or jar holding META-INF/mods.toml, with the mod ids it declares. */
    public record ModFileInfo(Path root, List<String> modIds) {}

    private static ModList instance;
    private final List<ModFileInfo> modFiles = new ArrayList<>();

    private ModList(ClassLoader loader) {
        try {
            Enumeration<URL> descriptors = loader.getResources("META-INF/mods.toml");
            while (descriptors.hasMoreElements()) {
                URL url = descriptors.nextElement();
                List<String> ids = new ArrayList<>();
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    CommentedConfig toml = new TomlParser().parse(reader);
                    List<Config> mods = toml.getOrElse("mods", List.of());
                    for (Config mod : mods) ids.add(mod.get("modId"));
                }
                Path root = "jar".equals(url.getProtocol())
                        ? Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI())
                        : Path.of(url.toURI()).getParent().getParent();
                modFiles.add(new ModFileInfo(root, List.copyOf(ids)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized ModList get() {
        if (instance == null) {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            instance = new ModList(loader != null ? loader : ModList.class.getClassLoader());
        }
        return instance;
    }

    public List<ModFileInfo> getModFiles() { return modFiles; }

    public boolean isLoaded(String modId) {
        if (modId.equals("minecraft") || modId.equals("forge")) return true;
        for (ModFileInfo file : modFiles) if (file.modIds().contains(modId)) return true;
        return Arrays.stream(System.getProperty("standin.loadedMods", "").split(",")).map(String::trim).anyMatch(modId::equals);
    }
}
