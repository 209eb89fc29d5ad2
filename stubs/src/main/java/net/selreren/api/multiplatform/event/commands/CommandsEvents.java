// Stand-in for the mod's companion library (not available here): command events: the server's dispatcher is open for registrations.
package net.selreren.api.multiplatform.event.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public final class CommandsEvents {
    public static class RegisterCommandsEvent extends ObliviousEvent {
        public final CommandDispatcher<CommandSourceStack> dispatcher;
        public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
    }
}
