// Stand-in for Minecraft (the game cannot be had here): a hostile mob.
package net.minecraft.world.entity.monster;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Monster extends Mob {
    private final Supplier<List<ItemStack>> loot;

    public Monster(EntityType<? extends Monster> type, Level level) { this(type, level, List::of); }

    protected Monster(EntityType<? extends Monster> type, Level level, Supplier<List<ItemStack>> loot) {
        super(type, level);
        this.loot = loot;
    }

    @Override protected boolean targetsPlayers() { return true; }
    /**
     * Loot comes from the given supplier here, not from Minecraft's loot tables.
     */
    @Override protected List<ItemStack> getLoot() { return loot.get(); }
    @Override protected int getExperienceReward() { return 5; }
    @Override public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
