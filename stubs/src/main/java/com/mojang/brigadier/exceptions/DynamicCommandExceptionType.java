// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): an error kind whose message depends on one value.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

import java.util.function.Function;

public class DynamicCommandExceptionType {
    private final Function<Object, LiteralMessage> function;

    public DynamicCommandExceptionType(Function<Object, LiteralMessage> function) { this.function = function; }

    public CommandSyntaxException create(Object arg) { return new CommandSyntaxException(function.apply(arg)); }
}
