// Stand-in for the mod's companion library (not available here): a particle type without options that mods can construct on Fabric.
package net.selreren.api.fabric.util;

import net.minecraft.core.particles.SimpleParticleType;

public class ModSimpleParticleType extends SimpleParticleType {
    public ModSimpleParticleType(boolean overrideLimiter) { super(overrideLimiter); }
}
