// Stand-in for Minecraft (the game cannot be had here): a namespaced id argument ("stone" means "minecraft:stone").
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceLocation;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation> {
    public static ResourceLocationArgument id() { return new ResourceLocationArgument(); }

    public static ResourceLocation getId(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ResourceLocation.class);
    }

    @Override
    public ResourceLocation parse(StringReader reader) throws CommandSyntaxException { return read(reader); }

    /** Reads [namespace:]path made of a-z 0-9 _ - . (and / in the path). */
    public static ResourceLocation read(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && "0123456789abcdefghijklmnopqrstuvwxyz_:/.-".indexOf(reader.peek()) >= 0) reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        int colon = text.indexOf(':');
        String namespace = colon > 0 ? text.substring(0, colon) : "minecraft", path = text.substring(colon + 1);
        // An input that fails here leaves the cursor after the read text, while Minecraft moves
        // the cursor back to where the id began before throwing.
        if (path.isEmpty() || path.contains(":") || namespace.contains("/")) throw Commands.error("Invalid ID");
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }
}
