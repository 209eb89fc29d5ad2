// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): an int argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType extends NumberArgumentType<Integer> {
    private IntegerArgumentType(int min) { super("Integer", min, Integer.MAX_VALUE, StringReader::readInt); }

    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
}
