package net.selreren.bloodmoon.block;

import net.selreren.bloodmoon.block.entity.BloodmoonTorchBlockEntity;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Standing twin of BloodmoonWallTorchBlock: same LIT light switch, a standing-torch box and a
 * server-side ticker for its block entity.
 */
public class BloodmoonTorchBlock extends class_2248 implements class_2343 {
    public static final class_2746 LIT = class_2741.field_12548;

    public BloodmoonTorchBlock() {
        // Light level is 14 while LIT is true and 0 otherwise.
        super(class_4970.class_2251.method_9637()
                .method_9634()
                .method_9618()
                .method_9631(state -> state.method_11654(LIT) ? 14 : 0)
                .method_9626(class_2498.field_11547));

        this.method_9590(this.field_10647.method_11664().method_11657(LIT, true));
    }

    /**
     * The block below must report a sturdy top face.
     */
    public boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return level.method_8320(below).method_26206(level, below, class_2350.field_11036);
    }

    /**
     * A change below removes the torch once it can no longer stay.
     */
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        return direction == class_2350.field_11033 && !this.method_9558(state, level, pos) ? class_2246.field_10124.method_9564() : state;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }

    /**
     * In sixteenths of a block: 4 wide and 10 tall, centred on the block.
     */
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 10.0, 10.0);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BloodmoonTorchBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker on the client-side level, which matches the server-only tick in the entity.
        if (level.field_9236) return null;

        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof BloodmoonTorchBlockEntity entity) {
                entity.tick();
            }
        };
    }
}
