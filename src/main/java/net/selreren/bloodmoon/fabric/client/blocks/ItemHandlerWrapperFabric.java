/*
 * Inventory view that passes slot reads and writes to a CursedBlockBlockEntity's item list and
 * calls its method_5431 after changes. Calling invalidate sets a removed flag that makes
 * method_5443 refuse players, while every other operation still reaches the entity.
 */
package net.selreren.bloodmoon.fabric.client.blocks;

import java.util.stream.IntStream;

import net.selreren.bloodmoon.block.entity.CursedBlockBlockEntity;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

import org.jetbrains.annotations.Nullable;

public class ItemHandlerWrapperFabric implements class_1278 {
    private final CursedBlockBlockEntity be;
    private boolean removed = false;

    public ItemHandlerWrapperFabric(CursedBlockBlockEntity be) {
        this.be = be;
    }

    public void invalidate() {this.removed = true;}

    @Override
    public int method_5439() {return this.be.method_5439();}

    @Override
    public boolean method_5442() {return this.be.method_5442();}

    @Override
    public class_1799 method_5438(int slot) {return this.be.method_11282().get(slot);}

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5430 takes up to amount items from the slot. Only a non-empty result calls
        // method_5431, so a take that removes nothing leaves the entity unmarked.
        class_1799 stack = class_1262.method_5430(this.be.method_11282(), slot, amount);
        if (!stack.method_7960()) be.method_5431();
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // method_5428 removes the whole stack from the slot; as above, an empty result skips
        // method_5431.
        class_1799 stack = class_1262.method_5428(this.be.method_11282(), slot);
        if (!stack.method_7960()) be.method_5431();
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Replaces the slot without any check and always calls method_5431, even when the stack is
        // empty.
        this.be.method_11282().set(slot, stack);
        be.method_5431();
    }

    @Override
    public void method_5431() {be.method_5431();}

    @Override
    public void method_5448() {this.be.method_11282().clear(); be.method_5431();}

    /**
     * Once invalidate has run, this returns false whatever the entity's own check says.
     */
    @Override
    public boolean method_5443(class_1657 player) {return !removed && this.be.method_5443(player);}

    public int[] method_5494(class_2350 side) {
        // Ignores side and exposes every slot; for example, a size of 9 yields slots 0 through 8.
        return IntStream.range(0, method_5439()).toArray();
    }

    /**
     * Insertion and extraction rules for each slot and direction come only from the entity.
     */
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return be.method_5492(slot, stack, dir);
    }

    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return be.method_5493(slot, stack, dir);
    }
}
