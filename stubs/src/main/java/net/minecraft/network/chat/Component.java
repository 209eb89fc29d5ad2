// Stand-in for Minecraft (the game cannot be had here): a chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** The game's language file is not here: the key is shown with its arguments. */
    static MutableComponent translatable(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) text.append(' ').append(arg instanceof Component c ? c.getString() : String.valueOf(arg));
        return new MutableComponent(text.toString());
    }
}
