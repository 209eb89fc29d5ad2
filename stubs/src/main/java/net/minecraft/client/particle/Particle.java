// Stand-in for Minecraft's client (the game cannot be had here): a particle: position, motion, colour and a lifetime, moved each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo;
    protected double x, y, z;
    protected double xd, yd, zd;
    protected boolean onGround;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected float friction = 0.98F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected float roll, oRoll;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        lifetime = 4 + random.nextInt(36);
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public abstract ParticleRenderType getRenderType();

    /** Ages the particle, lets gravity and drag act on it, and removes it when its time is up. */
    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
        if (onGround) {
            xd *= 0.7F;
            zd *= 0.7F;
        }
    }

    /** Moves, stopping on the top of a solid block when physics is on. */
    public void move(double dx, double dy, double dz) {
        double ny = y + dy;
        if (hasPhysics && dy < 0 && level.getBlockState(net.minecraft.core.BlockPos.containing(x + dx, ny, z + dz)).blocksMotion()) {
            ny = Math.floor(ny) + 1.0;
            yd = 0;
            onGround = true;
        } else onGround = false;
        setPos(x + dx, ny, z + dz);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Particle setPower(float power) {
        xd *= power;
        yd = (yd - 0.1) * power + 0.1;
        zd *= power;
        return this;
    }

    public Particle scale(float scale) { return this; }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    protected void setAlpha(float alpha) { this.alpha = alpha; }
    public void setLifetime(int lifetime) { this.lifetime = lifetime; }
    public int getLifetime() { return lifetime; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    @Override public String toString() { return getClass().getSimpleName(); }
}
