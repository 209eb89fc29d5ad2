// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): the checked error thrown when a command cannot be parsed or run.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(LiteralMessage message) { super(message.getString()); }
}
