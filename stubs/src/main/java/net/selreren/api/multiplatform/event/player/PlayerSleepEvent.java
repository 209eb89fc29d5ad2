// Stand-in for the mod's companion library (not available here): a player lies down in a bed on the server (canceling refuses the sleep).
package net.selreren.api.multiplatform.event.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public class PlayerSleepEvent extends ObliviousEvent {
    public final Player player;
    public final BlockPos bedPos;
    public PlayerSleepEvent(Player player, BlockPos bedPos) { this.player = player; this.bedPos = bedPos; }
}
