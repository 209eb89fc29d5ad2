// Stand-in for Minecraft (the game cannot be had here): /place structure <structure> [pos]: generates a structure start and places its pieces; holds the known structures.
package net.minecraft.server.commands;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

public class PlaceCommand {
    private static final SimpleCommandExceptionType ERROR_STRUCTURE_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Failed to place structure"));
    /** The structures this stand-in can generate, by id. */
    public static final Map<ResourceLocation, Structure> STRUCTURES = new LinkedHashMap<>();

    static {
        for (String village : new String[] {"village_plains", "village_desert", "village_savanna", "village_snowy", "village_taiga"}) {
            STRUCTURES.put(ResourceLocation.withDefaultNamespace(village), new JigsawStructure());
        }
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("place").requires(s -> s.hasPermission(2))
                .then(Commands.literal("structure")
                        .then(Commands.argument("structure", ResourceLocationArgument.id())
                                .executes(c -> placeStructure(c.getSource(), ResourceLocationArgument.getId(c, "structure"), BlockPos.containing(c.getSource().getPosition().x, c.getSource().getPosition().y, c.getSource().getPosition().z)))
                                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                        .executes(c -> placeStructure(c.getSource(), ResourceLocationArgument.getId(c, "structure"), BlockPosArgument.getLoadedBlockPos(c, "pos")))))));
    }

    /** Records the start in the chunk at the origin, then lets every piece place its blocks (the box spans the whole build height). */
    public static int placeStructure(CommandSourceStack source, ResourceLocation id, BlockPos pos) throws CommandSyntaxException {
        Structure structure = STRUCTURES.get(id);
        if (structure == null) throw SummonCommand.ERROR_UNKNOWN_ELEMENT.create(id, "minecraft:worldgen/structure");
        ServerLevel level = source.getLevel();
        StructureStart start = structure.generate(pos);
        if (start == null || start.getPieces().isEmpty()) throw ERROR_STRUCTURE_FAILED.create();
        level.getChunkSource().getOrCreateChunk(pos.getX() >> 4, pos.getZ() >> 4).getAllStarts().put(structure, start);
        BoundingBox box = new BoundingBox(-30_000_000, level.getMinBuildHeight(), -30_000_000, 30_000_000, level.getMaxBuildHeight() - 1, 30_000_000);
        for (StructurePiece piece : start.getPieces()) piece.postProcess(level, box);
        source.sendSuccess(() -> Component.literal("Generated structure " + id + " at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()), true);
        return 1;
    }
}
