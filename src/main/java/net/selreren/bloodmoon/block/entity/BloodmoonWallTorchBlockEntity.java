/*
 * This is the block entity of BloodmoonWallTorchBlock, ticked only on the server. Outside a
 * bloodmoon it replaces the block with a vanilla wall torch facing the same way. During one it
 * copies the shared flicker flag from BloodmoonTorchManager into LIT. The flicker step runs only
 * while some player is within 128 blocks, but the swap back runs regardless.
 */
package net.selreren.bloodmoon.block.entity;

import net.selreren.bloodmoon.block.BloodmoonWallTorchBlock;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BloodmoonWallTorchBlockEntity extends class_2586 {

    private boolean lastFlickState = true;

    public BloodmoonWallTorchBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BLOODMOON_WALL_TORCH, pos, state);
    }

    /**
     * Ticks on the server side; reverts to a vanilla wall torch outside a bloodmoon
     * and otherwise syncs the lit state with BloodmoonTorchManager.getFlickState()
     * while a player is within 128 blocks.
     */
    public void tick() {

        if (this.field_11863 == null || this.field_11863.method_8608()) return;

        if (!BloodmoonUtils.isBloodmoon(field_11863)) {
            class_2680 current = method_11010();
            if (!current.method_27852(class_2246.field_10099)) {
                // FACING is carried over so the replacement stays on the same wall instead of
                // taking the vanilla default direction.
                class_2350 facing = current.method_11654(class_2383.field_11177);
                field_11863.method_8652(field_11867, class_2246.field_10099.method_9564().method_11657(class_2383.field_11177, facing), class_2248.field_31036);
            }
            return;
        }

        // Returning here leaves lastFlickState untouched. A flip that happened while no player was
        // near is therefore applied on the first tick after one comes back within range. Two flips
        // while away cancel out, so nothing is written.
        if (field_11863.method_18459(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260(), 128, false) == null) return;

        boolean currentFlickState = BloodmoonTorchManager.getFlickState();
        // Only a change of the flag writes the block and reruns the light check at this position,
        // so steady ticks do no work.
        if (currentFlickState != lastFlickState) {
            class_2680 state = method_11010();
            if (state.method_28498(BloodmoonWallTorchBlock.LIT) &&
                    state.method_11654(BloodmoonWallTorchBlock.LIT) != currentFlickState) {
                field_11863.method_8652(field_11867,
                        state.method_11657(BloodmoonWallTorchBlock.LIT, currentFlickState),
                        class_2248.field_31036); // standard block update flags
                field_11863.method_8398().method_12130().method_15513(field_11867);
            }
            lastFlickState = currentFlickState;
        }
    }
}
