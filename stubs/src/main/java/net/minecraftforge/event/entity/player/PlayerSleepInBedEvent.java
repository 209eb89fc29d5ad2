// Stand-in for Forge (not on Maven): game-bus event posted when a player tries to sleep in a bed; a listener may refuse it with a result.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerSleepInBedEvent extends Event {
    private final Player player;
    private final BlockPos pos;
    private Player.BedSleepingProblem result;

    public PlayerSleepInBedEvent(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getEntity() { return player; }

    public BlockPos getPos() { return pos; }

    public Player.BedSleepingProblem getResultStatus() { return result; }

    public void setResult(Player.BedSleepingProblem result) { this.result = result; }
}
