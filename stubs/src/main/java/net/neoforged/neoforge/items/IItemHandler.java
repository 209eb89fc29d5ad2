// Stand-in for NeoForge (the loader cannot be had here): slotted item storage that other blocks and mods insert into and extract from (nothing here calls its slot methods, so only the type is kept).
package net.neoforged.neoforge.items;

public interface IItemHandler {}
