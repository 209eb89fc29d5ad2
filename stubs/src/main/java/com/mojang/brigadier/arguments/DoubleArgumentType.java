// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a double argument with bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class DoubleArgumentType extends NumberArgumentType<Double> {
    private DoubleArgumentType(double min, double max) { super("Double", min, max, StringReader::readDouble); }

    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
}
