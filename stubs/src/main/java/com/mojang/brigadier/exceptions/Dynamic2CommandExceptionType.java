// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): an error kind whose message depends on two values.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class Dynamic2CommandExceptionType implements CommandExceptionType {
    private final Function function;

    public Dynamic2CommandExceptionType(Function function) {
        this.function = function;
    }

    public CommandSyntaxException create(Object a, Object b) {
        return new CommandSyntaxException(this, function.apply(a, b));
    }

    @FunctionalInterface
    public interface Function {
        Message apply(Object a, Object b);
    }
}
