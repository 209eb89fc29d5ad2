// Stand-in for Forge (not on Maven): game-bus event posted when a player tries to sleep in a bed.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerSleepInBedEvent extends Event {
    private final Player player;
    private final BlockPos pos;

    public PlayerSleepInBedEvent(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getEntity() { return player; }

    public BlockPos getPos() { return pos; }
}
