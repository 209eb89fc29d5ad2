// Stand-in for Minecraft (the game cannot be had here): an armour piece.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    private final int defense;
    private final int enchantability;

    public ArmorItem(EquipmentSlot slot, int defense, int enchantability, Properties properties) {
        super(properties);
        this.slot = slot;
        this.defense = defense;
        this.enchantability = enchantability;
    }

    public EquipmentSlot getEquipmentSlot() { return slot; }
    public int getDefense() { return defense; }
    @Override public int getEnchantmentValue() { return enchantability; }

    /** Wears the piece, swapping it with what was worn. */
    @Override
    public net.minecraft.world.InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        // Swaps even a piece with Curse of Binding, which Minecraft refuses to take off outside
        // creative.
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(slot);
        player.setItemSlot(slot, held);
        return net.minecraft.world.InteractionResultHolder.success(worn);
    }
}
