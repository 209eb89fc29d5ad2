// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a piece of user-facing text.
package com.mojang.brigadier;

public class LiteralMessage {
    private final String string;

    public LiteralMessage(String string) { this.string = string; }

    public String getString() { return string; }
}
