// Stand-in for Minecraft (the game cannot be had here): what the client does with each clientbound packet.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;

public interface ClientGamePacketListener {
    void handleSystemChat(Component message, boolean overlay);
    void handleSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch);
    void handleParticles(ParticleOptions particle, double x, double y, double z, int count);
    void handleBlockUpdate(BlockPos pos, BlockState state);
    void handleOpenScreen(int containerId, MenuType<?> type, Component title, byte[] extraData);
    void handleContainerContent(int containerId, java.util.List<net.minecraft.world.item.ItemStack> inventory, net.minecraft.world.item.ItemStack carried);
    void handleContainerClose(int containerId);
    void handleCustomPayload(ResourceLocation channel, byte[] data);
    void handleAdvancementMade(ResourceLocation id);
    void handleSetTime(long gameTime, long dayTime);
    void handleGameMode(GameType mode);
    /** What the player sees of an entity or of their HUD, already described. */
    void handleDisplay(String tag, String text);
}
