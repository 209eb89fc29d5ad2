// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): a cursor over command text with typed reads.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public class StringReader {
    private static final String NUMBER = "0123456789.-", UNQUOTED = NUMBER + "_+ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) skip();
    }

    /**
     * Errors here carry only the message, while brigadier's reader errors also record the input
     * and cursor position for the error text.
     */
    private static CommandSyntaxException error(String text) { return new CommandSyntaxException(new LiteralMessage(text)); }

    private String readWhile(String allowed) {
        int start = cursor;
        while (canRead() && allowed.indexOf(peek()) >= 0) skip();
        return string.substring(start, cursor);
    }

    private <T> T readNumber(String kind, Function<String, T> parse) throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile(NUMBER);
        if (number.isEmpty()) throw error("Expected " + kind);
        try {
            return parse.apply(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid " + kind + " '" + number + "'");
        }
    }

    public int readInt() throws CommandSyntaxException { return readNumber("integer", Integer::valueOf); }
    public double readDouble() throws CommandSyntaxException { return readNumber("double", Double::valueOf); }
    public float readFloat() throws CommandSyntaxException { return readNumber("float", Float::valueOf); }

    public String readUnquotedString() { return readWhile(UNQUOTED); }

    /** Reads an unquoted string, or one in single or double quotes where a backslash escapes the quote or itself. */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') return readUnquotedString();
        char quote = read();
        StringBuilder result = new StringBuilder();
        for (boolean escaped = false; canRead(); ) {
            char c = read();
            if (escaped && c != quote && c != '\\') {
                cursor--;
                throw error("Invalid escape sequence '" + c + "' in quoted string");
            }
            if (!escaped && c == '\\') escaped = true;
            else if (!escaped && c == quote) return result.toString();
            else {
                result.append(c);
                escaped = false;
            }
        }
        throw error("Unclosed quoted string");
    }
}
