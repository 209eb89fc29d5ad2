// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): an error kind whose message depends on two values.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

import java.util.function.BiFunction;

public class Dynamic2CommandExceptionType {
    private final BiFunction<Object, Object, LiteralMessage> function;

    public Dynamic2CommandExceptionType(BiFunction<Object, Object, LiteralMessage> function) { this.function = function; }

    public CommandSyntaxException create(Object a, Object b) { return new CommandSyntaxException(function.apply(a, b)); }
}
