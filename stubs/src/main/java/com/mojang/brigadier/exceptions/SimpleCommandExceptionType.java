// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): an error kind with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class SimpleCommandExceptionType {
    private final LiteralMessage message;

    public SimpleCommandExceptionType(LiteralMessage message) { this.message = message; }

    public CommandSyntaxException create() { return new CommandSyntaxException(message); }
}
