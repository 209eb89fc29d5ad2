/*
 * Exposes a container for slots to wrap, plus a method that drops its items to a player.
 */
package net.selreren.bloodmoon.world.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;

public interface IMenuItemHandler {
    class_1263 asContainer();

    void dropAllItemsTo(class_1657 player);
}
