// Stand-in for Minecraft (the game cannot be had here): a block state argument "id[property=value,...]", e.g. "minecraft:wall_torch[facing=east]".
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockStateArgument implements ArgumentType<BlockState> {
    public static BlockStateArgument block() { return new BlockStateArgument(); }

    public static BlockState getBlock(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, BlockState.class); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState parse(StringReader reader) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocationArgument.read(reader);
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block == null) throw Commands.error("Unknown block type '" + id + "'");
        BlockState state = block.defaultBlockState();
        if (!reader.canRead() || reader.peek() != '[') return state;
        do {
            reader.skip();
            if (reader.canRead() && reader.peek() == ']') break;
            String name = reader.readString();
            Property property = block.getStateDefinition().getProperties().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
            if (property == null) throw Commands.error("Block " + id + " does not accept '" + name + "' property");
            if (!reader.canRead() || reader.read() != '=') throw Commands.error("Expected value for property '" + name + "' on block " + id);
            String text = reader.readString();
            Comparable value = property.getValue(text);
            if (value == null) throw Commands.error("Block " + id + " does not accept '" + text + "' for " + name + " property");
            // A property given twice keeps its last value here; the game rejects it as set more
            // than once.
            state = state.setValue(property, value);
        } while (reader.canRead() && reader.peek() == ',');
        // Nothing is read after the closing bracket, while the game also accepts NBT data in
        // braces there.
        if (!reader.canRead() || reader.read() != ']') throw Commands.error("Expected closing ] for block state properties");
        return state;
    }
}
