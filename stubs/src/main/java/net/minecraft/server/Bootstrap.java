// Stand-in for Minecraft (the game cannot be had here): loads the vanilla content into the registries before anything else runs.
package net.minecraft.server;

public final class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        net.minecraft.sounds.SoundEvents.bootStrap();
        net.minecraft.world.level.block.Blocks.bootStrap();
        net.minecraft.world.item.Items.bootStrap();
        net.minecraft.world.entity.EntityType.bootStrap();
        net.minecraft.world.item.enchantment.Enchantments.bootStrap();
        net.minecraft.world.effect.MobEffects.bootStrap();
        net.minecraft.core.particles.ParticleTypes.bootStrap();
    }
}
