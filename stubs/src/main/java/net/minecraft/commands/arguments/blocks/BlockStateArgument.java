// Stand-in for Minecraft (the game cannot be had here): a block state argument "id[property=value,...]", e.g. "minecraft:wall_torch[facing=east]".
package net.minecraft.commands.arguments.blocks;

import java.util.HashSet;
import java.util.Set;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockStateArgument implements ArgumentType<BlockState> {
    public static final DynamicCommandExceptionType ERROR_UNKNOWN_BLOCK = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown block type '" + id + "'"));
    public static final Dynamic2CommandExceptionType ERROR_UNKNOWN_PROPERTY = new Dynamic2CommandExceptionType((block, property) -> new LiteralMessage("Block " + block + " does not accept '" + property + "' property"));
    public static final Dynamic2CommandExceptionType ERROR_DUPLICATE_PROPERTY = new Dynamic2CommandExceptionType((block, property) -> new LiteralMessage("Property '" + property + "' can only be set once for block " + block));
    public static final Dynamic2CommandExceptionType ERROR_EXPECTED_VALUE = new Dynamic2CommandExceptionType((block, property) -> new LiteralMessage("Expected value for property '" + property + "' on block " + block));
    public static final SimpleCommandExceptionType ERROR_EXPECTED_END = new SimpleCommandExceptionType(new LiteralMessage("Expected closing ] for block state properties"));

    public static BlockStateArgument block() { return new BlockStateArgument(); }

    public static BlockState getBlock(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, BlockState.class);
    }

    @Override
    public BlockState parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        ResourceLocation id = ResourceLocationArgument.read(reader);
        Block block = BuiltInRegistries.BLOCK.get(id);
        if (block == null) {
            reader.setCursor(start);
            throw ERROR_UNKNOWN_BLOCK.create(id);
        }
        BlockState state = block.defaultBlockState();
        if (!reader.canRead() || reader.peek() != '[') return state;
        reader.skip();
        reader.skipWhitespace();
        Set<Property<?>> seen = new HashSet<>();
        while (reader.canRead() && reader.peek() != ']') {
            reader.skipWhitespace();
            int nameStart = reader.getCursor();
            String name = reader.readString();
            Property<?> property = block.getStateDefinition().getProperties().stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
            if (property == null) {
                reader.setCursor(nameStart);
                throw ERROR_UNKNOWN_PROPERTY.create(id, name);
            }
            if (!seen.add(property)) {
                reader.setCursor(nameStart);
                throw ERROR_DUPLICATE_PROPERTY.create(id, name);
            }
            reader.skipWhitespace();
            if (!reader.canRead() || reader.peek() != '=') throw ERROR_EXPECTED_VALUE.create(id, name);
            reader.skip();
            reader.skipWhitespace();
            int valueStart = reader.getCursor();
            String value = reader.readString();
            BlockState changed = withValue(state, property, value);
            if (changed == null) {
                reader.setCursor(valueStart);
                throw new SimpleCommandExceptionType(new LiteralMessage("Block " + id + " does not accept '" + value + "' for " + name + " property")).create();
            }
            state = changed;
            reader.skipWhitespace();
            if (reader.canRead() && reader.peek() == ',') {
                reader.skip();
                continue;
            }
            if (!reader.canRead() || reader.peek() != ']') throw ERROR_EXPECTED_END.create();
        }
        if (!reader.canRead()) throw ERROR_EXPECTED_END.create();
        reader.skip();
        return state;
    }

    /** The state with the property set to the value named by the text, or null when the property has no such value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState withValue(BlockState state, Property property, String text) {
        Comparable value = property.getValue(text);
        return value == null ? null : state.setValue(property, value);
    }
}
