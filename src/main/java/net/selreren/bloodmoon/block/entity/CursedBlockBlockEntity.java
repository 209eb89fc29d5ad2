/*
 * Keeps a fixed two-entry item list as the block's whole contents and answers every container and
 * per-side call from it. Reads go straight to the list, while removals and sets change it and call
 * method_5431 when the contents change. The per-side calls open both slots to every side. Only
 * slot 0 passes the first per-side check and only slot 1 passes the second. asContainer hands out
 * the entity itself, and dropAllItemsTo empties the list into a player.
 */
package net.selreren.bloodmoon.block.entity;

import java.util.stream.IntStream;

import net.selreren.bloodmoon.registry.ModBlockEntities;
import net.selreren.bloodmoon.world.inventory.IMenuItemHandler;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the two GUI slots: slot 0 takes the cursed blood and slot 1 receives the totem. Each loader
 * subclasses it to expose the slots its own way.
 */
public class CursedBlockBlockEntity extends class_2586 implements class_1278, IMenuItemHandler {
    /**
     * Always exactly two entries, starting as the empty stack, so slots 0 and 1 always hold a
     * stack even before anything is put in.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(2, class_1799.field_8037);

    public CursedBlockBlockEntity(class_2338 pos, class_2680 state) {
        // The type comes from ModBlockEntities.CURSED_BLOCK, and the loader subclasses reach it
        // through this constructor.
        super(ModBlockEntities.CURSED_BLOCK, pos, state);
    }

    public class_2371<class_1799> method_11282() {
        return items;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 runs only when something actually came out, so asking for an empty slot or
        // an amount of 0 leaves the entity unmarked.
        class_1799 stack = class_1262.method_5430(items, slot, amount);
        if (!stack.method_7960()) this.method_5431();
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Unlike removal, a set always calls method_5431, even when it writes the empty stack.
        items.set(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable by any player for as long as the block entity has not been removed.
        return !this.method_11015();
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees both slot indices, here [0, 1], so the side never limits which slots are
        // offered; the next two checks do that.
        return IntStream.range(0, method_5439()).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 side) {
        // Slot 0 passes whatever stack or side is given, and slot 1 never passes.
        return slot == 0;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 side) {
        // The mirror of the check above: only slot 1 passes.
        return slot == 1;
    }

    @Override
    public class_1263 asContainer() {
        return this;
    }

    /**
     * Empties both slots into the player's inventory; what does not fit drops at the player.
     */
    @Override
    public void dropAllItemsTo(class_1657 player) {
        for (int i = 0; i < items.size(); i++) {
            // Goes through method_5441, so each slot is emptied as its stack is handed over.
            class_1799 stack = method_5441(i);
            if (!stack.method_7960()) player.method_31548().method_7398(stack);
        }
        // Called once after the loop, even when both slots were already empty.
        this.method_5431();
    }
}
