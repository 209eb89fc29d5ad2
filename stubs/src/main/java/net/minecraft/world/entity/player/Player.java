// Stand-in for Minecraft (the game cannot be had here): a player.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
        inventoryMenu = new InventoryMenu(inventory, this);
        containerMenu = inventoryMenu;
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public GameType gameMode() { return gameMode; }
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }
    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    @Override public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    public void setGameMode(GameType mode) {
        gameMode = mode;
        abilities.instabuild = mode == GameType.CREATIVE;
        abilities.invulnerable = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        abilities.mayfly = abilities.invulnerable;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.ordinal() - 2);
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.ordinal() - 2, stack);
            default -> {}
        }
    }

    /**
     * Only the abilities flag is checked here; Minecraft also exempts drowning, fall, fire and
     * freezing damage when their game rules are off.
     */
    @Override protected boolean isInvulnerableTo(DamageSource source) { return abilities.invulnerable && !source.isGenericKill(); }

    public abstract void displayClientMessage(Component message, boolean actionBar);

    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }

    public void closeContainer() { containerMenu = inventoryMenu; }

    /**
     * Sets no motion and no thrower, and an empty stack still spawns an entity, where Minecraft
     * throws the item forward and returns null for an empty stack.
     */
    public ItemEntity drop(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        level.addFreshEntity(item);
        return item;
    }

    /** Lies down in the bed unless a listener refuses; returns whether the player now sleeps. */
    public boolean startSleepInBed(BlockPos bed) {
        for (standin.Hooks.Listener l : java.util.List.copyOf(standin.Hooks.LISTENERS)) if (!l.sleepInBed(this, bed)) return false;
        startSleeping(bed);
        return true;
    }

    /**
     * Both flags are ignored here.
     */
    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) { stopSleeping(); }

    @Override
    public void tick() {
        for (standin.Hooks.Listener l : java.util.List.copyOf(standin.Hooks.LISTENERS)) l.playerTick(this, false);
        super.tick();
        for (standin.Hooks.Listener l : java.util.List.copyOf(standin.Hooks.LISTENERS)) l.playerTick(this, true);
    }

    /** Why a player cannot sleep now. */
    public enum BedSleepingProblem { OTHER_PROBLEM }
}
