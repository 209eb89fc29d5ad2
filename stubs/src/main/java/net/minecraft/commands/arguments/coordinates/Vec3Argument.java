// Stand-in for Minecraft (the game cannot be had here): a position argument "x y z" with fractions; whole x and z mean the block's centre.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<WorldCoordinates> {
    /** Whether whole block coordinates are read (BlockPosArgument). */
    final boolean block;

    Vec3Argument(boolean block) { this.block = block; }

    public static Vec3Argument vec3() { return new Vec3Argument(false); }

    public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, WorldCoordinates.class).getPosition(context.getSource());
    }

    @Override
    public WorldCoordinates parse(StringReader reader) throws CommandSyntaxException { return WorldCoordinates.parse(reader, block); }
}
