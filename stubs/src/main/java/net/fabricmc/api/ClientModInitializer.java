// Stand-in for Fabric Loader (the loader cannot be had here): the client entrypoint type named under "client" in fabric.mod.json.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
