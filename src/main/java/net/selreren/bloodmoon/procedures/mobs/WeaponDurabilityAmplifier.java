/*
 * Adds wear to the method_6047() stack of a class_1657 each time it is hurt while bloodmoonActive
 * is set, and only when method_37908().field_9236 is false. The amount comes from the damage
 * taken, with a rare, much larger hit.
 */
package net.selreren.bloodmoon.procedures.mobs;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

@EventSubscriber
public class WeaponDurabilityAmplifier {

    @Subscribes
    public static void onPlayerDamaged(LivingEvents.LivingHurt event) {
        class_1309 entity = event.getEntity();

        if (entity instanceof class_1657 player) {

            if (player.method_37908().field_9236) return;
            if (!ObliviousVariables.getMapVars(player.method_37908(), MapVariables.class).bloodmoonActive) return;

            float damage = event.getAmount();

            class_1799 weapon = player.method_6047();

            if (!weapon.method_7960()) {
                // Half the damage, truncated, with a floor of 1: 7.0 damage gives 3, and 1.5
                // damage gives 0, which is raised to 1.
                int durabilityDamage = Math.max(1, (int)(damage * 0.5));
                // About one hurt event in twenty passes the method_7936() value minus 70 to
                // method_7970 instead of the damage-based amount.
                if (Math.random() < 0.05) {
                    weapon.method_7970(weapon.method_7936() - 70, player, class_1304.field_6173);
                } else {
                    weapon.method_7970(durabilityDamage, player, class_1304.field_6173);
                }
            }
        }
    }
}
