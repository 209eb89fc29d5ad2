// Stand-in seam (no game exists here): the points where the stand-in game hands events to the loader and library stand-ins, as the real loaders' patches and mixins do.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class Hooks {
    /** Every method has a neutral default: a listener overrides what it feeds on. */
    public interface Listener {
        default void serverStarting(MinecraftServer server) {}
        default void serverStarted(MinecraftServer server) {}
        default void serverStopping(MinecraftServer server) {}
        default void levelLoad(Level level) {}
        default void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {}
        default void serverTick(MinecraftServer server, boolean end) {}
        default void levelTick(Level level, boolean end) {}
        default void playerTick(Player player, boolean end) {}
        default void clientTick(boolean end) {}
        default void livingTick(LivingEntity entity) {}
        /** False keeps the entity out of the level. */
        default boolean entityJoin(Entity entity, Level level) { return true; }
        /** Returns the damage to apply; a negative value cancels the hurt. */
        default float livingHurt(LivingEntity entity, DamageSource source, float amount) { return amount; }
        default void livingDrops(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops) {}
        default int experienceDrop(LivingEntity entity, Player attacker, int experience) { return experience; }
        /** False undoes the placement. */
        default boolean blockPlaced(Entity entity, Level level, BlockPos pos, BlockState placed) { return true; }
        /** False refuses the sleep. */
        default boolean sleepInBed(Player player, BlockPos bed) { return true; }
        /** rgb holds the fog colour, changed in place. */
        default void fogColor(float partialTick, float[] rgb) {}
        /** planes holds near, far and the fog shape ordinal, changed in place; returns true if changed. */
        default boolean renderFog(float partialTick, float[] planes) { return false; }
        default void renderHud(GuiGraphics graphics, float partialTick) {}
        /** Writes the opening data of a menu (just created) opened without an explicit writer: Fabric's extended factories. */
        default void writeMenuData(net.minecraft.server.level.ServerPlayer player, net.minecraft.world.MenuProvider provider, net.minecraft.world.inventory.AbstractContainerMenu menu, net.minecraft.network.FriendlyByteBuf buf) {}
        /** A custom payload arrived: sender is the server player on the server, null on the client. Returns true if handled. */
        default boolean customPayload(net.minecraft.server.level.ServerPlayer sender, net.minecraft.resources.ResourceLocation channel, byte[] data) { return false; }
        /** True draws the enchantment glint on the stack. */
        default boolean isFoil(net.minecraft.world.item.ItemStack stack) { return false; }
    }

    public static final List<Listener> LISTENERS = new ArrayList<>();

    public static void add(Listener listener) { LISTENERS.add(listener); }

    public static void each(java.util.function.Consumer<Listener> call) {
        for (Listener listener : List.copyOf(LISTENERS)) call.accept(listener);
    }
}
