// Stand-in for Minecraft (the game cannot be had here): registers the vanilla commands this stand-in has, and names things in their feedback.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public final class VanillaCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        TimeCommand.register(dispatcher);
        SummonCommand.register(dispatcher);
        KillCommand.register(dispatcher);
        GiveCommand.register(dispatcher);
        SetBlockCommand.register(dispatcher);
        DamageCommand.register(dispatcher);
        OpCommand.register(dispatcher);
        DeOpCommand.register(dispatcher);
        SaveAllCommand.register(dispatcher);
        StopCommand.register(dispatcher);
        GameModeCommand.register(dispatcher);
        DifficultyCommand.register(dispatcher);
        PlaceCommand.register(dispatcher);
    }

    /** A player's name as it is, otherwise the entity's name in title case ("zombie_horse" → "Zombie Horse"), as the English game texts show it. */
    static String name(Entity entity) {
        String name = EntitySelector.nameOf(entity);
        return entity instanceof Player ? name : titleCase(name);
    }

    static String name(Item item) { return titleCase(BuiltInRegistries.ITEM.getKey(item).getPath()); }

    static String titleCase(String id) {
        StringBuilder out = new StringBuilder();
        for (String word : id.split("[_ ]")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }
}
