// Stand-in for Minecraft (the game cannot be had here): a chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** The few English texts of the game's language file that the mod's keys need; other keys show as they are. */
    java.util.Map<String, String> ENGLISH = java.util.Map.of("commands.time.set", "Set the time to %s", "commands.time.query", "The time is %s");

    static MutableComponent translatable(String key, Object... args) {
        Object[] texts = java.util.Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        return new MutableComponent(String.format(ENGLISH.getOrDefault(key, key + " %s".repeat(args.length)), texts));
    }
}
