// Stand-in for Minecraft's client (no GPU here): the ways particles are batched for drawing.
package net.minecraft.client.particle;

public enum ParticleRenderType { PARTICLE_SHEET_OPAQUE }
