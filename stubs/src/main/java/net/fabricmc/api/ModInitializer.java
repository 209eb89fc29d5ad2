// Stand-in for Fabric Loader (the loader cannot be had here): the common entrypoint type named under "main" in fabric.mod.json.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
