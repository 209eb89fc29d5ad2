// Stand-in seam (no loader exists here): what a loader stand-in tells the companion library's replacement about the platform it runs on.
package standin;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public final class Library {
    /** "fabric", "forge" or "neoforge", set by the loader stand-in before any mod loads. */
    public static String platform = "fabric";

    /**
     * Builds the context object a message handler receives on this platform: sender is the sending
     * server player for a serverbound message and null for a clientbound one; enqueueWork hands a task
     * to the receiving side's main thread.
     */
    public static BiFunction<ServerPlayer, Consumer<Runnable>, Object> messageContext = (sender, enqueueWork) -> sender;
}
