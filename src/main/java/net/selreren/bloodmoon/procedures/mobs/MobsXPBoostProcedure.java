/*
 * Scales the dropped experience of entities in the bloodmoon:bloodmoon_enhanced entity-type tag.
 * It does so only when their level is a class_3218 matching class_1937.field_25179 and that
 * level's MapVariables has both bloodmoonActive and buffsEnabled set.
 */
package net.selreren.bloodmoon.procedures.mobs;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

@EventSubscriber
public class MobsXPBoostProcedure {

    @Subscribes
    public static void onExperienceDrop(LivingEvents.LivingExperienceDrop event) {
        class_1309 entity = event.getEntity();

        if (entity.method_37908() instanceof class_3218 level) {

            if (!level.method_27983().equals(class_1937.field_25179)) return;

            MapVariables vars = ObliviousVariables.getMapVars(level, MapVariables.class);
            // A null MapVariables leaves the experience unchanged.
            if (vars == null) return;

            if (!vars.bloodmoonActive || !vars.buffsEnabled) return;

            // The tag id matches the one MobsLootBoostProcedure tests, though the registry key is
            // obtained through class_7923.field_41177 here.
            class_6862<class_1299<?>> enhancedTag = class_6862.method_40092(
                    class_7923.field_41177.method_30517(),
                    class_2960.method_60655("bloodmoon", "bloodmoon_enhanced")
            );

            if (!entity.method_5864().method_20210(enhancedTag)) return;

            int originalXp = event.getDroppedExperience();

            // The cast truncates toward zero, so 5 experience with a multiplier of 1.5 gives 7.5
            // and then 7. A multiplier below 1.0 lowers the amount.
            int newXp = (int)(originalXp * vars.bloodmoonXpMultiplier);

            event.setDroppedExperience(newXp);
        }
    }
}
