// Stand-in for Minecraft's client (the game cannot be had here): the client: joins the integrated server's world, ticks, renders frames, and turns the start's input lines into what the real client sends.
package net.minecraft.client;

import java.util.List;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.sounds.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import standin.*;

public class Minecraft {
    private static final Music CREATIVE_MUSIC = new Music(SoundEvents.MUSIC_CREATIVE, 12000, 24000, false);
    private static final Music GAME_MUSIC = new Music(SoundEvents.MUSIC_GAME, 12000, 24000, false);
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final LevelRenderer levelRenderer = new LevelRenderer(this);
    public final ParticleEngine particleEngine = new ParticleEngine(this);
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(this);
    private final Window window = new Window();
    private ClientPacketListener connection;

    public Minecraft() {
        instance = this;
        com.mojang.blaze3d.systems.RenderSystem.initRenderThread();
    }

    public static Minecraft getInstance() { return instance; }

    public SoundManager getSoundManager() { return soundManager; }
    public MusicManager getMusicManager() { return musicManager; }
    public Window getWindow() { return window; }
    public ClientPacketListener getConnection() { return connection; }
    /**
     * Always false in this stub, while the game reports true while a singleplayer game is paused
     * by a pausing screen.
     */
    public boolean isPaused() { return false; }
    /**
     * Always the local player here, while the game returns its separate camera entity, which
     * differs while spectating another entity.
     */
    public Entity getCameraEntity() { return player; }

    /** Creative music in creative mode, else the music of the biome the player stands in. */
    public Music getSituationalMusic() {
        // With no player the game plays menu music, while this stub falls back to game music; the
        // game also picks credits, dragon, End and underwater music before the biome's.
        if (player == null || level == null) return GAME_MUSIC;
        if (player.getAbilities().instabuild) return CREATIVE_MUSIC;
        return level.getBiome(player.blockPosition()).value().getBackgroundMusic().orElse(GAME_MUSIC);
    }

    /** Enters the world of the integrated server as that player: client level, local player, connection. */
    public void joinWorld(MinecraftServer server, ServerPlayer serverPlayer) {
        connection = new ClientPacketListener(this);
        level = new ClientLevel(this, serverPlayer.serverLevel());
        player = new LocalPlayer(this, level, connection, serverPlayer);
        level.addPlayer(player);
        connection.showSlots(player.inventoryMenu, false);
        Connection.attach(connection, serverPlayer.connection);
    }

    public void tick() {
        Hooks.each(l -> l.clientTick(false));
        if (level != null) {
            level.tick();
            particleEngine.tick();
            musicManager.tick();
        }
        Hooks.each(l -> l.clientTick(true));
    }

    public void setScreen(Screen screen) {
        if (screen == null) {
            if (this.screen != null) Output.line("screen", "closed");
            this.screen = null;
            return;
        }
        this.screen = screen;
        screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        Output.line("screen", screen.getTitle().getString());
        if (screen instanceof AbstractContainerScreen<?> container) connection.showSlots(container.getMenu(), true);
        screen.render(new GuiGraphics("screen"), 0, 0, 1.0F);
    }

    // Input: the start's typed lines.
    public void sendCommand(String command) { connection.send(l -> l.handleChatCommand(command)); }

    /** Uses the held item here first (client-side item logic), then asks the server to. */
    public void useItem() {
        // Always treated as a use in the air, while the game's client first tries the block or
        // entity under the crosshair.
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (!stack.isEmpty()) {
            ItemStack result = stack.getItem().use(level, player, InteractionHand.MAIN_HAND).getObject();
            if (result != stack) player.setItemInHand(InteractionHand.MAIN_HAND, result);
        }
        connection.send(l -> l.handleUseItem());
    }

    public void useItemOn(BlockPos pos) { connection.send(l -> l.handleUseItemOn(pos)); }

    public void clickSlot(int slot, boolean shift) {
        if (screen instanceof AbstractContainerScreen<?> container) container.clickSlot(slot, 0, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
    }

    public void closeScreen() { if (screen != null) screen.onClose(); }

    public void sleepIn(BlockPos bed) { connection.send(l -> l.handlePlayerSleep(bed)); }

    public void look(float pitch) {
        player.setXRot(pitch);
        float yRot = player.getYRot(), xRot = player.getXRot();
        connection.send(l -> l.handleMovePlayer(yRot, xRot));
    }

    public void selectSlot(int hotbarSlot) {
        int slot = Mth.clamp(hotbarSlot, 0, 8);
        player.getInventory().selected = slot;
        connection.send(l -> l.handleSetCarriedItem(slot));
        ItemStack stack = player.getInventory().getSelected();
        Output.line("hud", "selected " + slot + ": " + (stack.isEmpty() ? "empty" : stack.toString()) + (stack.hasFoil() ? " glint" : ""));
    }

    public void renderFrame() { gameRenderer.render(1.0F); }

    /** The enchanting table's three offers for the held item, no bookshelves around; rarer enchantments weigh 10, 5, 2, 1. */
    public void showEnchantOffers() {
        ItemStack stack = player.getMainHandItem();
        Item item = stack.getItem();
        int value = item.getEnchantmentValue();
        boolean any = false;
        if (!stack.isEmpty() && item.isEnchantable(stack) && value > 0) {
            RandomSource random = level.random;
            // One base drawn from level.random sets all three costs, e.g. a base of 6 gives costs
            // 2, 5 and 6, while the game draws a fresh base for each slot from a random seeded
            // with the player's enchantment seed.
            int base = random.nextInt(8) + 1;
            int[] costs = {Math.max(base / 3, 1), base * 2 / 3 + 1, base}, weights = {10, 5, 2, 1};
            for (int i = 0; i < 3; i++) {
                int power = costs[i] + 1 + random.nextInt(value / 4 + 1) + random.nextInt(value / 4 + 1);
                float spread = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
                power = Math.max(1, Math.round(power + power * spread));
                List<EnchantmentInstance> offers = EnchantmentHelper.getAvailableEnchantmentResults(power, stack, BuiltInRegistries.ENCHANTMENT.keySet().stream()
                        .map(id -> (Holder<Enchantment>) BuiltInRegistries.ENCHANTMENT.wrapAsHolder(BuiltInRegistries.ENCHANTMENT.get(id))));
                if (offers.isEmpty()) continue;
                int total = 0;
                for (EnchantmentInstance e : offers) total += weights[e.enchantment.value().getRarity().ordinal()];
                int roll = random.nextInt(total);
                EnchantmentInstance pick = offers.get(0);
                for (EnchantmentInstance e : offers) if ((roll -= weights[e.enchantment.value().getRarity().ordinal()]) < 0) { pick = e; break; }
                Output.line("enchant", (i + 1) + ": " + BuiltInRegistries.ENCHANTMENT.getKey(pick.enchantment.value()) + " " + pick.level + " (cost " + costs[i] + ")");
                any = true;
            }
        }
        if (!any) Output.line("enchant", "no offers");
    }
}
