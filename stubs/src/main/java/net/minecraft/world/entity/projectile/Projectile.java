// Stand-in for Minecraft (the game cannot be had here): a projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** Sets the motion along the direction at the velocity, spread by the inaccuracy. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize();
        double spread = 0.0075 * inaccuracy;
        setDeltaMovement(new Vec3(dir.x + level.getRandom().nextDouble() * spread, dir.y + level.getRandom().nextDouble() * spread, dir.z + level.getRandom().nextDouble() * spread).scale(velocity));
    }

    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(getDeltaMovement().add(0, -0.05, 0));
        if (tickCount > 1200 || !level.getBlockState(blockPosition()).isAir()) discard();
    }
}
