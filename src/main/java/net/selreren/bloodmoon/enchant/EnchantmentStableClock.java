/*
 * Defines an enchantment whose category and both applicability checks accept only Items.f_42524_.
 * The clock property reads it through ModEnchantments.STABLE_CLOCK to keep a steady angle during a
 * bloodmoon.
 */
package net.selreren.bloodmoon.enchant;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class EnchantmentStableClock extends Enchantment {

    // Catégorie qui s'applique uniquement à l'horloge
    public static final EnchantmentCategory CLOCK_CATEGORY = 
        EnchantmentCategory.create("bloodmoon:clock", 
            item -> item == Items.f_42524_);

    public EnchantmentStableClock() {
        super(Enchantment.Rarity.COMMON, CLOCK_CATEGORY,
                new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_150930_(Items.f_42524_);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_150930_(Items.f_42524_);
    }

    @Override
    public int m_6183_(int level) {
        return 1;
    }

    @Override
    public int m_6175_(int level) {
        return 1;
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public boolean m_6591_() {
        return false;
    }
}
