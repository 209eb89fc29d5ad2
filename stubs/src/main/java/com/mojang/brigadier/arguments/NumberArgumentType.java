// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a number argument read by the given reader and checked against its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

class NumberArgumentType<T extends Number> implements ArgumentType<T> {
    private final String kind;
    private final T minimum, maximum;
    private final ArgumentType<T> read;

    NumberArgumentType(String kind, T minimum, T maximum, ArgumentType<T> read) {
        this.kind = kind;
        this.minimum = minimum;
        this.maximum = maximum;
        this.read = read;
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        T result = read.parse(reader);
        boolean low = result.doubleValue() < minimum.doubleValue();
        if (low || result.doubleValue() > maximum.doubleValue()) {
            reader.setCursor(start);
            // The error carries only its message, unlike brigadier, whose bounds error also
            // records the command text and cursor position.
            throw new CommandSyntaxException(new LiteralMessage(kind + " must not be " + (low ? "less than " + minimum : "more than " + maximum) + ", found " + result));
        }
        return result;
    }
}
