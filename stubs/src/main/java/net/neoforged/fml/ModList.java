// Stand-in for NeoForge's FML (the loader cannot be had here): the ids of the mods present: neoforge.mods.toml entries on the class path, plus the comma-separated ids of the system property standin.loadedMods.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        if (modIds.contains(modId)) return true;
        for (String id : System.getProperty("standin.loadedMods", "").split(",")) if (id.trim().equals(modId)) return true;
        return false;
    }

    /** Called by the loader for each descriptor entry it finds. */
    public void addMod(String modId) { modIds.add(modId); }
}
