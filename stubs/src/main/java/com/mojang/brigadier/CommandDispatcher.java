// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): holds the command tree and parses and runs command lines against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType INCORRECT_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public void register(LiteralArgumentBuilder<S> command) { root.addChild(command.build()); }
    public CommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = walk(root, new StringReader(input), new HashMap<>(), source);
        // Returns the command's result directly, with no redirects, forks or result consumer, all
        // of which brigadier's execute supports.
        return context.getCommand().run(context);
    }

    /** Parses the rest of the input below node: a matching literal wins, else the first argument that parses and leads to a command. */
    private CommandContext<S> walk(CommandNode<S> node, StringReader reader, Map<String, Object> args, S source) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.command == null) throw UNKNOWN_COMMAND.create();
            return new CommandContext<>(source, args, node.command);
        }
        if (node != root) reader.skip(); // the space before the next token
        int start = reader.getCursor();
        String input = reader.getString();
        int end = input.indexOf(' ', start);
        String word = input.substring(start, end < 0 ? input.length() : end);
        for (CommandNode<S> child : node.children.values()) {
            if (child.type == null && child.name.equals(word) && child.requirement.test(source)) {
                reader.setCursor(start + word.length());
                return walk(child, reader, args, source);
            }
        }
        CommandSyntaxException parseError = null, deeperError = null;
        for (CommandNode<S> child : node.children.values()) {
            if (child.type == null || !child.requirement.test(source)) continue;
            reader.setCursor(start);
            Map<String, Object> withValue = new HashMap<>(args);
            try {
                withValue.put(child.name, child.type.parse(reader));
                // Trailing text after an argument gives this message here, where brigadier instead
                // reports that it expected whitespace to end the argument.
                if (reader.canRead() && reader.peek() != ' ') throw INCORRECT_ARGUMENT.create();
            } catch (CommandSyntaxException e) {
                if (parseError == null) parseError = e;
                continue;
            }
            try {
                return walk(child, reader, withValue, source);
            } catch (CommandSyntaxException e) {
                if (deeperError == null) deeperError = e;
            }
        }
        if (deeperError != null) throw deeperError;
        if (parseError != null) throw parseError;
        throw node.command != null ? INCORRECT_ARGUMENT.create() : UNKNOWN_COMMAND.create();
    }
}
