/*
 * Reshapes the drops of dying entities while a blood moon is active. The handler goes on only when
 * the entity's level is a class_3218 whose method_27983() equals class_1937.field_25179, the
 * entity's type is in the bloodmoon:bloodmoon_enhanced tag, and the level's MapVariables has
 * bloodmoonActive set. It may then spawn a CURSED_BLOOD item, remove class_1738, class_1829 and
 * class_1743 stacks from the drops of non-biped entities, and finally add extra copies of the
 * other drops, scaled by bloodmoonLootMultiplier.
 */
package net.selreren.bloodmoon.procedures.mobs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.registry.ModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1543;
import net.minecraft.class_1613;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

@EventSubscriber
public class MobsLootBoostProcedure {

    @Subscribes
    public static void onEntityDrops(LivingEvents.LivingDrops event) {
        class_1297 entity = event.getEntity();

        if (entity.method_37908() instanceof class_3218 level) {

            if (!level.method_27983().equals(class_1937.field_25179)) return;
            if (!entity.method_5864().method_20210(class_6862.method_40092(class_7924.field_41266, class_2960.method_60655("bloodmoon", "bloodmoon_enhanced")))) return;
            if (!ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonActive) return;
            // Math.random() yields a value in [0, 1), so a bloodDropChance of 0.25 passes about a
            // quarter of the time, and any value of 1.0 or more always passes.
            if (Math.random() <= ObliviousVariables.getMapVars(level, MapVariables.class).bloodDropChance) {
                // The cursed blood entity is added to the level directly rather than to
                // event.getDrops(), so the multiplier loop below never duplicates it.
                class_1542 drop = new class_1542(level, entity.method_23317(), entity.method_23318(), entity.method_23321(), new class_1799(ModItems.CURSED_BLOOD));
                drop.method_6982(10);
                level.method_8649(drop);
            }

            boolean isBiped = entity instanceof class_1642 || entity instanceof class_1613 || entity instanceof class_1543 || entity instanceof class_1640 || entity instanceof class_1657;

            // Non-biped mobs lose any armor and weapon drops
            Iterator<class_1542> iterator = event.getDrops().iterator();
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                class_1542 drop = iterator.next();
                class_1799 stack = drop.method_6983();
                if ((stack.method_7909() instanceof class_1738
                        || stack.method_7909() instanceof class_1829
                        || stack.method_7909() instanceof class_1743) && !isBiped) {
                    iterator.remove();
                }
            }

            double multiplier = ObliviousVariables.getMapVars(level, MapVariables.class).bloodmoonLootMultiplier;
            // A multiplier of 1.0 or less stops here, after the blood roll and the filtering above
            // have already run.
            if (multiplier <= 1.0) return;

            List<class_1542> extraDrops = new ArrayList<>();
            for (class_1542 drop : event.getDrops()) {
                class_1799 stack = drop.method_6983();

                // These three item classes are never duplicated, whether or not the entity is a
                // biped.
                if (stack.method_7909() instanceof class_1738
                        || stack.method_7909() instanceof class_1829
                        || stack.method_7909() instanceof class_1743) {
                    continue;
                }

                // Only the part of the multiplier above 1.0 is added. A stack whose method_7947()
                // is 3 with a multiplier of 1.5 gives round(1.5) = 2 extra, while 1 with 1.4 gives
                // round(0.4) = 0 and no bonus.
                int extraCount = (int) Math.round(stack.method_7947() * (multiplier - 1.0));
                if (extraCount > 0) {
                    class_1799 bonus = stack.method_7972();
                    bonus.method_7939(extraCount);

                    // The bonus entity is placed at the coordinates of the drop it copies.
                    class_1542 bonusDrop = new class_1542(level,
                            drop.method_23317(), drop.method_23318(), drop.method_23321(),
                            bonus);

                    extraDrops.add(bonusDrop);
                }
            }

            // Bonus drops are collected first and added after the loop, because adding to the list
            // while iterating over it would throw ConcurrentModificationException.
            event.getDrops().addAll(extraDrops);
        }
    }
}
