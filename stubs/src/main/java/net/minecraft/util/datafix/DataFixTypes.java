// Stand-in for Minecraft (the game cannot be had here): the data-fixer type of saved data (nothing is fixed here).
package net.minecraft.util.datafix;

public enum DataFixTypes { LEVEL, PLAYER, SAVED_DATA_COMMAND_STORAGE, SAVED_DATA_MAP_DATA, SAVED_DATA_RAIDS }
