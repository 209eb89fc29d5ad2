// Stand-in for Mojang's brigadier library (com.mojang:brigadier is not served here): marker for kinds of command errors.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
