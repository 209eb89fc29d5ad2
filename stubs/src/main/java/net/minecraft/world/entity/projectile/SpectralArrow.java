// Stand-in for Minecraft (the game cannot be had here): a flying spectralarrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SpectralArrow extends Projectile {
    public SpectralArrow(EntityType<? extends SpectralArrow> type, Level level) { super(type, level); }
}
