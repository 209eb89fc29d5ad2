// Stand-in for Minecraft (the game cannot be had here): a parsed position "x y z", each part absolute ("5") or relative to the source ("~", "~-2").
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.phys.Vec3;

public class WorldCoordinates {
    private final boolean[] relative = new boolean[3];
    private final double[] values = new double[3];

    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 o = source.getPosition();
        return new Vec3(axis(0, o.x), axis(1, o.y), axis(2, o.z));
    }

    private double axis(int i, double origin) { return relative[i] ? origin + values[i] : values[i]; }

    /** Block coordinates are integers; otherwise fractions are allowed and a whole x or z means the block's centre (+0.5). */
    static WorldCoordinates parse(StringReader reader, boolean block) throws CommandSyntaxException {
        WorldCoordinates c = new WorldCoordinates();
        for (int i = 0; i < 3; i++) {
            if (i > 0 && (!reader.canRead() || reader.read() != ' ')) throw Commands.error("Incomplete (expected 3 coordinates)");
            if (!reader.canRead() || reader.peek() == ' ') throw Commands.error("Expected a coordinate");
            int start = reader.getCursor();
            if (c.relative[i] = reader.peek() == '~') {
                reader.skip();
                if (reader.canRead() && reader.peek() != ' ') c.values[i] = reader.readDouble();
            } else if (block) {
                c.values[i] = reader.readInt();
            } else {
                c.values[i] = reader.readDouble();
                if (i != 1 && reader.getString().substring(start, reader.getCursor()).indexOf('.') < 0) c.values[i] += 0.5;
            }
        }
        return c;
    }
}
