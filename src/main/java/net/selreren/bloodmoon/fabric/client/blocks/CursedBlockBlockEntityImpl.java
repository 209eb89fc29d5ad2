/*
 * Backs the cursed block entity with one 27-slot class_1277 store and meets the class_1263
 * contract by forwarding slot reads, removals, writes and clearing to that store.
 */
package net.selreren.bloodmoon.fabric.client.blocks;

import net.selreren.bloodmoon.block.entity.CursedBlockBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

public class CursedBlockBlockEntityImpl extends CursedBlockBlockEntity implements class_1263 {
    /**
     * The store is created once per block entity and never replaced, so every forwarded call works
     * on the same 27 slots, and the size reported by method_5439 comes from this constructor
     * argument.
     */
    private final class_1277 inventory = new class_1277(27);

    public CursedBlockBlockEntityImpl(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    public int method_5439() { return inventory.method_5439(); }

    @Override
    public boolean method_5442() { return inventory.method_5442(); }

    @Override
    public class_1799 method_5438(int slot) { return inventory.method_5438(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) { return inventory.method_5434(slot, amount); }

    @Override
    public class_1799 method_5441(int slot) { return inventory.method_5441(slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) { inventory.method_5447(slot, stack); }

    /**
     * This call goes to the superclass, not to the store.
     */
    @Override
    public void method_5431() { super.method_5431(); }

    /**
     * Ignores its argument and returns true for any player, null included.
     */
    @Override
    public boolean method_5443(@Nullable class_1657 player) { return true; }

    @Override
    public void method_5448() { inventory.method_5448(); }
}
