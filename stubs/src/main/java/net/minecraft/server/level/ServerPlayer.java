// Stand-in for Minecraft (the game cannot be had here): a player on the server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection;
    private final PlayerAdvancements advancements;
    private final String name;
    private int containerCounter;
    private int shownFood = 20;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level);
        this.server = server;
        this.name = name;
        this.connection = new ServerGamePacketListenerImpl(this);
        this.advancements = new PlayerAdvancements(this);
    }

    public String getGameProfileName() { return name; }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
    public PlayerAdvancements getAdvancements() { return advancements; }
    public boolean hasPermissions(int level) { return server.getPlayerList().getOpLevel(name) >= level; }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, serverLevel(), new Vec3(getX(), getY(), getZ()), server.getPlayerList().getOpLevel(name), name, server);
    }

    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }
    public void sendSystemMessage(Component message, boolean overlay) { connection.send(l -> l.handleSystemChat(message, overlay)); }
    @Override public void displayClientMessage(Component message, boolean actionBar) { sendSystemMessage(message, actionBar); }

    @Override
    public void setGameMode(GameType mode) {
        super.setGameMode(mode);
        if (connection != null) connection.send(l -> l.handleGameMode(mode));
    }

    @Override public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, null); }

    /** Opens the menu here and on the client, which rebuilds it from the opening data written by the writer. */
    public OptionalInt openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> writer) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        ByteBuf raw = Unpooled.buffer();
        FriendlyByteBuf buf = new FriendlyByteBuf(raw);
        if (writer != null) writer.accept(buf);
        else for (standin.Hooks.Listener l : List.copyOf(standin.Hooks.LISTENERS)) l.writeMenuData(this, provider, menu, buf);
        byte[] data = new byte[raw.readableBytes()];
        raw.readBytes(data);
        connection.send(l -> l.handleOpenScreen(menu.containerId, menu.getType(), provider.getDisplayName(), data));
        containerMenu = menu;
        menu.setSynchronizer(this::syncInventory);
        return OptionalInt.of(containerCounter);
    }

    @Override
    public void closeContainer() {
        connection.send(l -> l.handleContainerClose(containerMenu.containerId));
        doCloseContainer();
    }

    public void doCloseContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
        syncInventory();
    }

    /** Sends copies of the inventory and the carried stack to the client. */
    public void syncInventory() {
        List<ItemStack> copy = new ArrayList<>();
        // The player's inventory is sent even while another menu is open, under that menu's id;
        // the game sends the open menu's own slots.
        for (int i = 0; i < getInventory().getContainerSize(); i++) copy.add(getInventory().getItem(i).copy());
        ItemStack carried = containerMenu.getCarried().copy();
        int id = containerMenu.containerId;
        connection.send(l -> l.handleContainerContent(id, copy, carried));
    }

    @Override
    public void tick() {
        super.tick();
        int food = getFoodData().getFoodLevel();
        // Only the food level is watched and sent here, as text; the game's health update carries
        // health, food and saturation together and goes out when any of them changes.
        if (food != shownFood) connection.send(l -> l.handleDisplay("hud", "food " + food));
        shownFood = food;
        if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
    }
}
