// Stand-in for Forge (not on Maven): keeps the running server, set and cleared by the loader stand-in from the game's start and stop.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }
}
