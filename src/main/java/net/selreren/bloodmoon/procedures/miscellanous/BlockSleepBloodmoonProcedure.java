/*
 * Refuses bed use on the server while a bloodmoon is active, for blocks in the bloodmoon:beds tag.
 * The handler rejects the attempt with OTHER_PROBLEM and also queues a task through
 * BloodmoonMod.queueServerWork with a delay of 50. That task acts only if the player's m_5803_
 * check passes at that time, so the refusal and the queued task work together.
 */
package net.selreren.bloodmoon.procedures.miscellanous;

import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlockSleepBloodmoonProcedure {

    @SubscribeEvent
    public static void onPlayerInBed(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();

        // Client-side calls and non-server players fall through untouched, so the event result is
        // only changed on the server.
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
            BlockPos bedPos = event.getPos();
            BlockState bedState = level.m_8055_(bedPos);
            // The flag is read once, when the bed is clicked; a bloodmoon that ends before the
            // queued task runs does not cancel that task.
            boolean isBloodmoon = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive;

            // Blocks outside the bloodmoon:beds tag keep their normal behaviour even during a
            // bloodmoon, because no result is set for them.
            if (isBloodmoon && bedState.m_204336_(BlockTags.create(new ResourceLocation("bloodmoon", "beds")))) {
                // Wake the player shortly after if they still managed to fall asleep
                BloodmoonMod.queueServerWork(50, () -> {
                    // The captured bedPos is reused, so the sound plays at the clicked bed's
                    // position wherever the player is when the task runs.
                    if (serverPlayer.m_5803_()) {
                        serverPlayer.m_6145_(true, true);
                        serverLevel.m_5594_(null, bedPos, SoundEvents.f_12323_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        serverPlayer.m_5661_(Component.m_237113_("A strange force prevents you from sleeping..."), true);
                    }
                });

                // Refusing stops this sleep attempt, and the queued check above remains as the
                // fallback.
                event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);
            }
        }
    }
}
