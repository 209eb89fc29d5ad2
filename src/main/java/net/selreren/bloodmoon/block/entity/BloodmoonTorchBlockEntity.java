/*
 * This is the block entity behind the standing bloodmoon torch, ticked on the server. Outside a
 * bloodmoon it swaps the block back to a vanilla torch. During one it copies the shared flicker
 * flag from BloodmoonTorchManager into the block's LIT property. It writes only when that flag
 * flips, which limits block updates and light rechecks to those moments.
 */
package net.selreren.bloodmoon.block.entity;

import net.selreren.bloodmoon.block.BloodmoonTorchBlock;
import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.util.common.BloodmoonTorchManager;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BloodmoonTorchBlockEntity extends class_2586 {

    /**
     * Holds the flag seen on the last flip, so work happens only on a change. It starts true to
     * match a newly placed, lit torch.
     */
    private boolean lastFlickState = true;

    public BloodmoonTorchBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BLOODMOON_TORCH, pos, state);
    }

    /**
     * Ticks on the server side; reverts to a vanilla torch outside a bloodmoon
     * and otherwise syncs the lit state with BloodmoonTorchManager.getFlickState().
     */
    public void tick() {

        if (this.field_11863 == null || this.field_11863.field_9236) return;

        if (!BloodmoonUtils.isBloodmoon(field_11863)) {
            class_2680 current = method_11010();
            // Skipping the write when the block is already a vanilla torch avoids a redundant
            // block update.
            if (!current.method_27852(class_2246.field_10336)) {
                field_11863.method_8652(field_11867, class_2246.field_10336.method_9564(), class_2248.field_31036);
            }
            return;
        }

        boolean currentFlickState = BloodmoonTorchManager.getFlickState();
        // For example, when the manager goes from true to false, LIT is set to false and the
        // lighting at this position is rechecked so the darkened torch stops lighting its
        // surroundings.
        if (currentFlickState != lastFlickState) {
            class_2680 state = method_11010();
            if (state.method_28498(BloodmoonTorchBlock.LIT) &&
                    state.method_11654(BloodmoonTorchBlock.LIT) != currentFlickState) {
                field_11863.method_8652(field_11867,
                        state.method_11657(BloodmoonTorchBlock.LIT, currentFlickState),
                        class_2248.field_31036); // standard block update flags
                field_11863.method_8398().method_12130().method_15513(field_11867);
            }
            // This advances even when the block lacks LIT or already matched, so the same flip is
            // never handled twice.
            lastFlickState = currentFlickState;
        }
    }
}
