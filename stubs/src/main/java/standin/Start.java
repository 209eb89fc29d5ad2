// Stand-in seam (no launcher exists here): one start per loader. It boots the stand-in game with the mod loaded the way that loader loads it, then reads lines until end of input or /stop.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Start {
    private static final Map<String, String> LOADERS = Map.of(
            "fabric", "net.fabricmc.loader.impl.FabricLoaderImpl",
            "forge", "net.minecraftforge.fml.loading.FMLLoader",
            "neoforge", "net.neoforged.fml.loading.FMLLoader");

    private final MinecraftServer server;
    private final Minecraft minecraft;

    /** Usage: Start <fabric|forge|neoforge> <world folder>; typed lines come on standard input. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2 || !LOADERS.containsKey(args[0])) {
            System.err.println("usage: start <fabric|forge|neoforge> <world folder>");
            System.exit(2);
        }
        Start start = new Start(args[0], Path.of(args[1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; start.server.isRunning() && (line = in.readLine()) != null; ) start.input(line.trim());
        System.exit(0);
    }

    /** Boots the game with the mod loaded by that loader; the world folder is also the run folder (config/ inside). */
    public Start(String loaderName, Path world) throws Exception {
        Files.createDirectories(world);
        Bootstrap.bootStrap();
        Loader loader = (Loader) Class.forName(LOADERS.get(loaderName)).getConstructor().newInstance();
        minecraft = new Minecraft();
        loader.load(world);
        loader.loadClient();
        server = new MinecraftServer(world);
        server.start();
        ServerPlayer player = server.placeNewPlayer("Player");
        minecraft.joinWorld(server, player);
        Connection.flush();
        Output.line("start", loaderName + " ready");
    }

    public MinecraftServer server() { return server; }
    public Minecraft minecraft() { return minecraft; }

    /** One typed line: a command, or the stand-in's mouse and keyboard. */
    public void input(String line) {
        if (line.isEmpty() || line.startsWith("#")) return;
        if (line.startsWith("/")) {
            minecraft.sendCommand(line.substring(1));
            Connection.flush();
            return;
        }
        String[] w = line.split("\\s+");
        try {
            switch (w[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(w[1]); i > 0 && server.isRunning(); i--) {
                        server.tickServer();
                        Connection.flush();
                        minecraft.tick();
                        Connection.flush();
                    }
                }
                case "use" -> minecraft.useItem();
                case "useon" -> minecraft.useItemOn(pos(w));
                case "click" -> minecraft.clickSlot(Integer.parseInt(w[1]), false);
                case "shiftclick" -> minecraft.clickSlot(Integer.parseInt(w[1]), true);
                case "close" -> minecraft.closeScreen();
                case "sleep" -> minecraft.sleepIn(pos(w));
                case "look" -> minecraft.look(Float.parseFloat(w[1]));
                case "select" -> minecraft.selectSlot(Integer.parseInt(w[1]));
                case "frame" -> minecraft.renderFrame();
                case "enchant" -> minecraft.showEnchantOffers();
                default -> Output.line("input", "unknown: " + line);
            }
        } catch (RuntimeException e) {
            Output.line("input", "bad line: " + line + " (" + e + ")");
        }
        Connection.flush();
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }
}
