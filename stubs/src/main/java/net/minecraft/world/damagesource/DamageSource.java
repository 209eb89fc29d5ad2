// Stand-in for Minecraft (the game cannot be had here): a source of damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity attacker;

    public DamageSource(String type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    /** The entity that caused the damage, or null. */
    public Entity getEntity() { return attacker; }
    public String getMsgId() { return type; }
    public boolean isGenericKill() { return type.equals("genericKill"); }
}
