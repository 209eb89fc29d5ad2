/*
 * Builds one dark red blood drop at a given position and velocity, taking a random sprite from the
 * set it is given. provider wraps the constructor, so one registered sprite set serves every
 * spawn.
 */
package net.selreren.bloodmoon.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A falling drop of blood: dark red, pulled down by gravity, gone after 20 to 40 ticks.
 */
public class BloodParticlesParticle extends TextureSheetParticle {

	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, dx, dy, dz) -> new BloodParticlesParticle(level, x, y, z, dx, dy, dz, spriteSet);
	}

	protected BloodParticlesParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet spriteSet) {
		super(level, x, y, z);
		this.xd = dx;
		this.yd = dy;
		this.zd = dz;
		// Full gravity pulls the drop down on top of whatever starting velocity it was given.
		this.gravity = 1.0F;
		// nextInt(21) gives 0 to 20, so both ends are reached: a drop lives at least 20 ticks and
		// at most 40.
		this.lifetime = 20 + this.random.nextInt(21);
		// Red only at 0.55, with green and blue at zero, which gives the dark red tint.
		this.rCol = 0.55F;
		this.gCol = 0.0F;
		this.bCol = 0.0F;
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}
}
