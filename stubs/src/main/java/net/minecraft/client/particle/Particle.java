// Stand-in for Minecraft's client (the game cannot be had here): a particle: position, motion, colour and a lifetime, moved each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x, y, z, xd, yd, zd;
    protected boolean onGround, removed;
    protected int age, lifetime;
    protected float gravity, rCol = 1.0F, gCol = 1.0F, bCol = 1.0F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        lifetime = 4 + random.nextInt(36);
    }

    public abstract ParticleRenderType getRenderType();

    /** Ages the particle, lets gravity and drag act on it (stopping on solid blocks), and removes it when its time is up. */
    public void tick() {
        if (age++ >= lifetime) {
            removed = true;
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= 0.98F;
        yd *= 0.98F;
        zd *= 0.98F;
        if (onGround) {
            xd *= 0.7F;
            zd *= 0.7F;
        }
    }

    public void move(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        onGround = dy < 0 && level.getBlockState(BlockPos.containing(x, y, z)).blocksMotion();
        if (onGround) {
            y = Math.floor(y) + 1.0;
            yd = 0;
        }
    }

    public boolean isAlive() { return !removed; }
}
