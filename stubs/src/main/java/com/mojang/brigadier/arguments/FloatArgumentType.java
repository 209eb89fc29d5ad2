// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a float argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class FloatArgumentType extends NumberArgumentType<Float> {
    private FloatArgumentType(float min) { super("Float", min, Float.MAX_VALUE, StringReader::readFloat); }

    public static FloatArgumentType floatArg(float min) { return new FloatArgumentType(min); }

    public static float getFloat(CommandContext<?> context, String name) { return context.getArgument(name, Float.class); }
}
