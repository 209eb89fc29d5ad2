// Stand-in for Minecraft (the game cannot be had here): a text component.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private String text;

    public MutableComponent(String text) { this.text = text; }
    @Override public String getString() { return text; }
    public MutableComponent append(String more) { text += more; return this; }
    @Override public String toString() { return text; }
}
