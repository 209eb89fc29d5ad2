// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): holds the command tree and parses and runs command lines against it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(
            new LiteralMessage("Unknown or incomplete command, see below for error"));
    private static final SimpleCommandExceptionType INCORRECT_ARGUMENT = new SimpleCommandExceptionType(
            new LiteralMessage("Incorrect argument for command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        return (LiteralCommandNode<S>) root.getChild(built.getName());
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Match<S> match = walk(root, new StringReader(input), new LinkedHashMap<>(), source);
        Command<S> command = match.node.getCommand();
        return command.run(new CommandContext<>(source, input, match.arguments, command));
    }

    private static final class Match<S> {
        final CommandNode<S> node;
        final Map<String, Object> arguments;

        Match(CommandNode<S> node, Map<String, Object> arguments) {
            this.node = node;
            this.arguments = arguments;
        }
    }

    /** Parses the rest of the input below {@code node}, which has consumed everything before the cursor. */
    private Match<S> walk(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                return new Match<>(node, arguments);
            }
            throw UNKNOWN_COMMAND.create();
        }
        if (node != root) {
            reader.skip(); // the space separating this node's token from the next one
        }
        int start = reader.getCursor();
        String input = reader.getString();
        int wordEnd = input.indexOf(' ', start);
        String word = input.substring(start, wordEnd < 0 ? input.length() : wordEnd);

        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child.getName().equals(word) && child.canUse(source)) {
                reader.setCursor(start + word.length());
                return walk(child, reader, new LinkedHashMap<>(arguments), source);
            }
        }

        CommandSyntaxException parseError = null;
        CommandSyntaxException deeperError = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode) || !child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Object value;
            try {
                value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
            } catch (CommandSyntaxException e) {
                if (parseError == null) parseError = e;
                continue;
            }
            if (reader.canRead() && reader.peek() != ' ') {
                if (parseError == null) parseError = INCORRECT_ARGUMENT.create();
                continue;
            }
            Map<String, Object> withValue = new LinkedHashMap<>(arguments);
            withValue.put(child.getName(), value);
            try {
                return walk(child, reader, withValue, source);
            } catch (CommandSyntaxException e) {
                if (deeperError == null) deeperError = e;
            }
        }
        reader.setCursor(start);
        if (deeperError != null) throw deeperError;
        if (parseError != null) throw parseError;
        throw node.getCommand() != null ? INCORRECT_ARGUMENT.create() : UNKNOWN_COMMAND.create();
    }
}
