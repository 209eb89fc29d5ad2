// Stand-in for Minecraft (the game cannot be had here): a parsed position "x y z", each part absolute ("5") or relative to the source ("~", "~-2").
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class WorldCoordinates {
    public static final SimpleCommandExceptionType ERROR_NOT_COMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
    public static final SimpleCommandExceptionType ERROR_EXPECTED = new SimpleCommandExceptionType(new LiteralMessage("Expected a coordinate"));

    /** Per axis x, y, z: whether it is relative, and its value or offset. */
    private final boolean[] relative;
    private final double[] values;

    private WorldCoordinates(boolean[] relative, double[] values) {
        this.relative = relative;
        this.values = values;
    }

    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 o = source.getPosition();
        return new Vec3(axis(0, o.x), axis(1, o.y), axis(2, o.z));
    }

    public BlockPos getBlockPos(CommandSourceStack source) {
        Vec3 pos = getPosition(source);
        return BlockPos.containing(pos.x, pos.y, pos.z);
    }

    private double axis(int i, double origin) { return relative[i] ? origin + values[i] : values[i]; }

    /** Block coordinates: integers, or "~" with an optional offset. */
    public static WorldCoordinates parseInt(StringReader reader) throws CommandSyntaxException { return parse(reader, true, false); }

    /** Coordinates with fractions; with centerCorrect a whole x or z means the block's centre (+0.5). */
    public static WorldCoordinates parseDouble(StringReader reader, boolean centerCorrect) throws CommandSyntaxException { return parse(reader, false, centerCorrect); }

    private static WorldCoordinates parse(StringReader reader, boolean integers, boolean centerCorrect) throws CommandSyntaxException {
        int start = reader.getCursor();
        boolean[] relative = new boolean[3];
        double[] values = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw ERROR_NOT_COMPLETE.create();
                }
                reader.skip();
            }
            if (!reader.canRead() || reader.peek() == ' ') throw ERROR_EXPECTED.create();
            if (reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
            } else if (integers) {
                values[i] = reader.readInt();
            } else {
                int numberStart = reader.getCursor();
                values[i] = reader.readDouble();
                if (centerCorrect && i != 1 && reader.getString().substring(numberStart, reader.getCursor()).indexOf('.') < 0) values[i] += 0.5;
            }
        }
        return new WorldCoordinates(relative, values);
    }
}
