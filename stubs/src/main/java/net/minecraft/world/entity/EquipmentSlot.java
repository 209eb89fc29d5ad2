// Stand-in for Minecraft (the game cannot be had here): the equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.ARMOR), LEGS(Type.ARMOR), CHEST(Type.ARMOR), HEAD(Type.ARMOR), BODY(Type.ARMOR);

    private final Type type;

    EquipmentSlot(Type type) { this.type = type; }
    public Type getType() { return type; }
    public boolean isArmor() { return type == Type.ARMOR && this != BODY; }
    public String getName() { return name().toLowerCase(); }

    public enum Type { HAND, ARMOR }
}
