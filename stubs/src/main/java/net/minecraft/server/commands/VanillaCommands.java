// Stand-in for Minecraft (the game cannot be had here): the vanilla commands this stand-in has (/time is in TimeCommand).
package net.minecraft.server.commands;

import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.error;
import static net.minecraft.commands.Commands.literal;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.WorldData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.phys.Vec3;

/**
 * Only these commands are registered, each with a subset of Minecraft's syntax: there are no NBT
 * arguments, setblock modes or save-all flush option, and place has only its structure form.
 */
public final class VanillaCommands {
    /** The structures /place can generate, by id. */
    private static final Map<ResourceLocation, Structure> STRUCTURES = new HashMap<>();

    static {
        // Only the five village structures can be placed here, while Minecraft's /place structure
        // accepts any registered structure.
        for (String v : List.of("plains", "desert", "savanna", "snowy", "taiga")) STRUCTURES.put(ResourceLocation.withDefaultNamespace("village_" + v), new JigsawStructure());
    }

    private static LiteralArgumentBuilder<CommandSourceStack> command(String name, int permission) { return literal(name).requires(s -> s.hasPermission(permission)); }

    public static void register(CommandDispatcher<CommandSourceStack> d) {
        TimeCommand.register(d);
        d.register(command("summon", 2).then(argument("entity", ResourceLocationArgument.id())
                .executes(c -> summon(c, c.getSource().getPosition()))
                .then(argument("pos", Vec3Argument.vec3()).executes(c -> summon(c, Vec3Argument.getVec3(c, "pos"))))));
        d.register(command("kill", 2).executes(c -> {
                    if (c.getSource().getEntity() == null) throw error("An entity is required to run this command here");
                    return kill(c.getSource(), List.of(c.getSource().getEntity()));
                })
                .then(argument("targets", EntityArgument.entities()).executes(c -> kill(c.getSource(), EntityArgument.getEntities(c, "targets")))));
        d.register(command("give", 2).then(argument("targets", EntityArgument.players()).then(argument("item", ResourceLocationArgument.id())
                .executes(c -> give(c, 1))
                .then(argument("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        d.register(command("setblock", 2).then(argument("pos", BlockPosArgument.blockPos()).then(argument("block", BlockStateArgument.block()).executes(c -> {
            BlockPos pos = BlockPosArgument.getLoadedBlockPos(c, "pos");
            if (!c.getSource().getLevel().setBlock(pos, BlockStateArgument.getBlock(c, "block"), 3)) throw error("Could not set the block");
            return say(c.getSource(), "Changed the block at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
        }))));
        // Only the "by" form is here; Minecraft also has "at" a location and "by" an entity "from"
        // a cause.
        d.register(command("damage", 2).then(argument("target", EntityArgument.entity()).then(argument("amount", FloatArgumentType.floatArg(0))
                .executes(c -> damage(c, false, null))
                .then(argument("damageType", ResourceLocationArgument.id()).executes(c -> damage(c, true, null))
                        .then(literal("by").then(argument("entity", EntityArgument.entity()).executes(c -> damage(c, true, EntityArgument.getEntity(c, "entity")))))))));
        d.register(command("op", 3).then(argument("targets", StringArgumentType.word()).executes(c -> op(c, true))));
        d.register(command("deop", 3).then(argument("targets", StringArgumentType.word()).executes(c -> op(c, false))));
        d.register(command("save-all", 4).executes(c -> {
            say(c.getSource(), "Saving the game (this may take a moment!)");
            c.getSource().getServer().saveAll();
            return say(c.getSource(), "Saved the game");
        }));
        d.register(command("stop", 4).executes(c -> {
            say(c.getSource(), "Stopping the server");
            c.getSource().getServer().stopServer();
            return 1;
        }));
        LiteralArgumentBuilder<CommandSourceStack> gamemode = command("gamemode", 2);
        for (GameType mode : GameType.values()) {
            gamemode.then(literal(mode.getName()).executes(c -> gameMode(c.getSource(), List.of(c.getSource().getPlayerOrException()), mode))
                    .then(argument("target", EntityArgument.players()).executes(c -> gameMode(c.getSource(), EntityArgument.getPlayers(c, "target"), mode))));
        }
        d.register(gamemode);
        LiteralArgumentBuilder<CommandSourceStack> difficulty = command("difficulty", 2).executes(c -> {
            Difficulty now = c.getSource().getServer().getWorldData().difficulty;
            say(c.getSource(), "The difficulty is " + titleCase(now.getKey()));
            return now.ordinal();
        });
        for (Difficulty value : Difficulty.values()) difficulty.then(literal(value.getKey()).executes(c -> {
            WorldData data = c.getSource().getServer().getWorldData();
            if (data.difficulty == value) throw error("The difficulty did not change; it is already set to " + titleCase(value.getKey()));
            data.difficulty = value;
            say(c.getSource(), "The difficulty has been set to " + titleCase(value.getKey()));
            return 0;
        }));
        d.register(difficulty);
        d.register(command("place", 2).then(literal("structure").then(argument("structure", ResourceLocationArgument.id())
                .executes(c -> place(c, null))
                .then(argument("pos", BlockPosArgument.blockPos()).executes(c -> place(c, BlockPosArgument.getLoadedBlockPos(c, "pos")))))));
    }

    private static int say(CommandSourceStack source, String text) {
        source.sendSuccess(() -> Component.literal(text), true);
        return 1;
    }

    /** Makes an online player an operator of level 4, or takes the rights away (from the player's next command on). */
    private static int op(CommandContext<CommandSourceStack> c, boolean op) throws CommandSyntaxException {
        String name = StringArgumentType.getString(c, "targets");
        PlayerList players = c.getSource().getServer().getPlayerList();
        // Only online players can be made operators here, and one at a time, while Minecraft's /op
        // also takes offline players and several targets.
        if (players.getPlayerByName(name) == null && (op || players.getOpLevel(name) <= 0)) throw error("That player does not exist");
        if (op == players.getOpLevel(name) > 0) throw error("Nothing changed. The player " + (op ? "already is" : "is not") + " an operator");
        if (op) players.op(name, 4);
        else players.deop(name);
        return say(c.getSource(), "Made " + name + (op ? " a server operator" : " no longer a server operator"));
    }

    private static int summon(CommandContext<CommandSourceStack> c, Vec3 pos) throws CommandSyntaxException {
        CommandSourceStack source = c.getSource();
        ResourceLocation id = ResourceLocationArgument.getId(c, "entity");
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type == null) throw error("Can't find element '" + id + "' of type 'minecraft:entity_type'");
        if (!type.canSummon()) throw error("Unable to summon entity");
        if (Math.abs(pos.x) >= 30_000_000 || Math.abs(pos.z) >= 30_000_000 || Math.abs(pos.y) >= 20_000_000) throw error("Invalid position for summon");
        // Mobs skip their spawn setup here, whereas Minecraft calls finalizeSpawn on a mob
        // summoned without NBT, which can give it equipment.
        Entity entity = type.create(source.getLevel());
        if (entity != null) entity.setPos(pos.x, pos.y, pos.z);
        if (entity == null || !source.getLevel().addFreshEntity(entity)) throw error("Unable to summon entity");
        return say(source, "Summoned new " + name(entity));
    }

    /** Living targets die from a generic kill (so they drop their loot), others are removed. */
    private static int kill(CommandSourceStack source, Collection<? extends Entity> targets) {
        for (Entity e : targets) {
            if (e instanceof LivingEntity living) living.hurt(new DamageSource("genericKill", null), Float.MAX_VALUE);
            else e.kill();
        }
        say(source, "Killed " + (targets.size() == 1 ? name(targets.iterator().next()) : targets.size() + " entities"));
        return targets.size();
    }

    /** Fills the players' inventories in stacks and drops what does not fit. */
    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocationArgument.getId(c, "item");
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == null || item == Items.AIR) throw error("Unknown item '" + id + "'");
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(c, "targets");
        int max = new ItemStack(item).getMaxStackSize();
        String what = "[" + titleCase(BuiltInRegistries.ITEM.getKey(item).getPath()) + "]";
        if (count > max * 100) throw error("Can't give more than " + max * 100 + " of " + what);
        for (ServerPlayer player : targets) {
            for (int left = count; left > 0; left -= max) {
                ItemStack stack = new ItemStack(item, Math.min(max, left));
                // No pickup sound is played and the dropped stack gets no owner here, unlike
                // Minecraft's /give.
                if (!player.getInventory().add(stack) && !stack.isEmpty()) player.drop(stack).setPickUpDelay(0);
            }
            player.containerMenu.broadcastChanges();
        }
        say(c.getSource(), "Gave " + count + " " + what + " to " + (targets.size() == 1 ? name(targets.iterator().next()) : targets.size() + " players"));
        return targets.size();
    }

    /** The damage source's message id is the type's path in camel case ("generic_kill" → "genericKill", which creative players are not immune to). */
    private static int damage(CommandContext<CommandSourceStack> c, boolean typed, Entity attacker) throws CommandSyntaxException {
        Entity target = EntityArgument.getEntity(c, "target");
        float amount = FloatArgumentType.getFloat(c, "amount");
        // Any damage type id is accepted and turned into a message id, whereas Minecraft rejects
        // ids missing from its damage type registry.
        String id = titleCase(typed ? ResourceLocationArgument.getId(c, "damageType").getPath() : "generic").replace(" ", "");
        if (!target.hurt(new DamageSource(Character.toLowerCase(id.charAt(0)) + id.substring(1), attacker), amount)) throw error("Unable to damage " + name(target));
        return say(c.getSource(), "Applied " + amount + " damage to " + name(target));
    }

    /** Changes the players not already in the mode; returns how many changed. */
    private static int gameMode(CommandSourceStack source, Collection<ServerPlayer> players, GameType mode) {
        String modeName = titleCase(mode.getName()) + " Mode";
        int changed = 0;
        for (ServerPlayer player : players) {
            if (player.gameMode() == mode) continue;
            player.setGameMode(mode);
            changed++;
            if (source.getEntity() == player) say(source, "Set own game mode to " + modeName);
            else {
                player.sendSystemMessage(Component.literal("Your game mode has been updated to " + modeName));
                say(source, "Set " + name(player) + "'s game mode to " + modeName);
            }
        }
        return changed;
    }

    /** Records the start in the chunk at the origin, then lets every piece place its blocks (the box spans the whole build height). */
    private static int place(CommandContext<CommandSourceStack> c, BlockPos pos) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocationArgument.getId(c, "structure");
        ServerLevel level = c.getSource().getLevel();
        Vec3 here = c.getSource().getPosition();
        if (pos == null) pos = BlockPos.containing(here.x, here.y, here.z);
        Structure structure = STRUCTURES.get(id);
        if (structure == null) throw error("Can't find element '" + id + "' of type 'minecraft:worldgen/structure'");
        StructureStart start = structure.generate(pos);
        if (start == null || start.getPieces().isEmpty()) throw error("Failed to place structure");
        level.getChunkSource().getOrCreateChunk(pos.getX() >> 4, pos.getZ() >> 4).getAllStarts().put(structure, start);
        // One box covers everything here; Minecraft fails on unloaded chunks and places the pieces
        // chunk by chunk with chunk-sized boxes.
        BoundingBox box = new BoundingBox(-30_000_000, level.getMinBuildHeight(), -30_000_000, 30_000_000, level.getMaxBuildHeight() - 1, 30_000_000);
        for (StructurePiece piece : start.getPieces()) piece.postProcess(level, box);
        return say(c.getSource(), "Generated structure " + id + " at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ());
    }

    /** A player's name as it is, otherwise the entity's name in title case ("zombie_horse" → "Zombie Horse"), as the English game texts show it. */
    private static String name(Entity entity) {
        return entity instanceof ServerPlayer p ? p.getGameProfileName() : titleCase(entity.getName().getString());
    }

    /**
     * Names come from ids, so some differ from Minecraft's English texts: "tnt" gives "Tnt" where
     * the game shows "TNT".
     */
    private static String titleCase(String id) {
        StringBuilder out = new StringBuilder();
        for (String word : id.split("[_ ]")) {
            if (!word.isEmpty()) out.append(out.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }
}
