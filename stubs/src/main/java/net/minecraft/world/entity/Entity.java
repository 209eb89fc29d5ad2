// Stand-in for Minecraft (the game cannot be had here): an entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    protected Level level;
    private final int id = nextId++;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean sprinting;
    private boolean removed;
    private final java.util.Set<String> tags = new java.util.HashSet<>();
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    /** Adds a command tag; false when the entity already has it. */
    public boolean addTag(String tag) { return tags.add(tag); }
    public int getId() { return id; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getEyeY() { return y + getEyeHeight(); }
    /**
     * Fixed for every entity here; Minecraft's eye height depends on type and pose.
     */
    public float getEyeHeight() { return 1.62F; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public ChunkPos chunkPosition() { return new ChunkPos(blockPosition()); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Clamps to -90..90 here; Minecraft's setXRot stores any finite value as given.
     */
    public void setXRot(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSpectator() { return false; }
    public double distanceToSqr(double ox, double oy, double oz) { return (x - ox) * (x - ox) + (y - oy) * (y - oy) + (z - oz) * (z - oz); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }

    /** The unit vector the entity looks along. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!level.isClientSide()) level.playSound(null, blockPosition(), sound, getSoundSource(), volume, pitch);
    }

    public void tick() {
        tickCount++;
        // Moves by the raw motion with no collision, gravity or drag, unlike Minecraft's Entity
        // tick.
        if (deltaMovement != Vec3.ZERO) setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
    }

    public boolean hurt(DamageSource source, float amount) { return false; }
    /**
     * Only marks removal; for living entities Minecraft deals genericKill damage instead, so no
     * death, drops or experience happen here.
     */
    public void kill() { discard(); }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    public boolean isAlive() { return !removed; }
    public Component getName() { return Component.literal(String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath())); }
    @Override public String toString() { return BuiltInRegistries.ENTITY_TYPE.getKey(type) + "#" + id; }
}
