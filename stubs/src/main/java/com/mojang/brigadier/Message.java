// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a piece of user-facing text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
