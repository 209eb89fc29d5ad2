/*
 * Defines a torch that hangs on the side of a block. It has a FACING and a LIT state, and it
 * carries a block entity that ticks only on the server. Placement sets FACING from the context,
 * and both the survival check and the neighbor-change hook test the block behind the torch. The
 * outline box follows FACING. The flicker and the switch back to a normal wall torch happen in
 * BloodmoonWallTorchBlockEntity, which this block creates and ticks.
 */
package net.selreren.bloodmoon.block;

import net.selreren.bloodmoon.block.entity.BloodmoonWallTorchBlockEntity;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BloodmoonWallTorchBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 LIT = class_2741.field_12548;

    public BloodmoonWallTorchBlock() {
        // The light level comes from LIT: 14 while lit and 0 when the block entity turns LIT off,
        // so each flicker changes the emitted light.
        super(class_4970.class_2251.method_9637()
                .method_9634()
                .method_9618()
                .method_9631(state -> state.method_11654(LIT) ? 14 : 0)
                .method_9626(class_2498.field_11547));

        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(LIT, true));
    }

    @Nullable
    public class_2680 method_9605(class_1750 context) {
        // FACING is the reverse of the context's direction, and a newly placed torch always starts
        // lit.
        class_2350 facing = context.method_8042().method_10153();
        return this.method_9564().method_11657(FACING, facing).method_11657(LIT, true);
    }

    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        class_2350 direction = state.method_11654(FACING);
        // The support is one step behind the torch, opposite FACING. For example, FACING north
        // checks the block to the south, which is tested for its face in direction FACING.
        class_2338 supportPos = pos.method_10093(direction.method_10153());
        return level.method_8320(supportPos).method_26206(level, supportPos, direction);
    }

    /**
     * A change at the support block removes the torch once it can no longer stay.
     */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Only an update coming from the support side triggers the check. With FACING north the
        // support is south, and south reversed equals north. A failed check turns the torch into
        // air.
        return direction.method_10153() == state.method_11654(FACING) && !this.method_9558(state, level, pos) ? class_2246.field_10124.method_9564() : state;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    /**
     * The box hugs the supporting side in sixteenths of a block; facing north it spans z 11 to 16.
     * Any facing other than the four listed gives an empty box.
     */
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> class_2248.method_9541(5.5, 3.0, 11.0, 10.5, 10.0, 16.0);
            case field_11035 -> class_2248.method_9541(5.5, 3.0, 0.0, 10.5, 10.0, 5.0);
            case field_11039 -> class_2248.method_9541(11.0, 3.0, 5.5, 16.0, 10.0, 10.5);
            case field_11034 -> class_2248.method_9541(0.0, 3.0, 5.5, 5.0, 10.0, 10.5);
            default          -> class_2248.method_9541(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        };
    }


    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BloodmoonWallTorchBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Returning null on the client means BloodmoonWallTorchBlockEntity.tick runs only on the
        // server, and the lambda skips block entities of any other class.
        if (level.field_9236) return null;

        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof BloodmoonWallTorchBlockEntity entity) {
                entity.tick();
            }
        };
    }
}
