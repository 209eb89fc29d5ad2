// Stand-in seam (no loader exists here): how the start drives a loader stand-in.
package standin;

import java.nio.file.Path;

public interface Loader {
    /** Loads the library and the mod the way this loader does, before the server starts (entrypoints or mod constructors, registries, common setup, config from runDir/config). */
    void load(Path runDir);

    /** After load, with a client: client entrypoints or client setup (screens, render layers, item properties, particle providers). */
    void loadClient();
}
