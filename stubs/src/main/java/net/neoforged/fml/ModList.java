// Stand-in for NeoForge's FML (the loader cannot be had here): the ids of the mods present: neoforge.mods.toml entries on the class path, plus the comma-separated ids of the system property standin.loadedMods.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new HashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId) || List.of(System.getProperty("standin.loadedMods", "").replace(" ", "").split(",")).contains(modId);
    }

    public void addMod(String modId) { modIds.add(modId); }
}
