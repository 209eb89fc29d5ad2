// Stand-in for Minecraft (the game cannot be had here): a block position argument "x y z" ("~" relative to the source).
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument extends Vec3Argument {
    BlockPosArgument() { super(true); }

    public static BlockPosArgument blockPos() { return new BlockPosArgument(); }

    /** The position, which must be inside the world's limits and in a loaded chunk (the chunks within 2 of the spawn (0, 0) always are). */
    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ServerLevel level = context.getSource().getLevel();
        Vec3 v = getVec3(context, name);
        BlockPos pos = BlockPos.containing(v.x, v.y, v.z);
        if (pos.getY() < level.getMinBuildHeight() || pos.getY() >= level.getMaxBuildHeight()
                || Math.abs(pos.getX()) >= 30_000_000 || Math.abs(pos.getZ()) >= 30_000_000) throw Commands.error("This position is out of the world");
        int cx = pos.getX() >> 4, cz = pos.getZ() >> 4;
        if ((Math.abs(cx) > 2 || Math.abs(cz) > 2) && !level.getChunkSource().isLoaded(cx, cz)) throw Commands.error("That position is not loaded");
        return pos;
    }
}
