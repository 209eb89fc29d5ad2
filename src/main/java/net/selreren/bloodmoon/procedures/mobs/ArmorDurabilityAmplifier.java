package net.selreren.bloodmoon.procedures.mobs;

import java.util.Random;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.living.LivingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;

@EventSubscriber
public class ArmorDurabilityAmplifier {
    @Subscribes
    public static void onPlayerDamaged(LivingEvents.LivingHurt event) {
        class_1309 entity = event.getEntity();
        if (!(entity instanceof class_1657 player)) return;
        if (player.method_37908().field_9236) return;
        // Vérifier si le bloodmoon est actif
        MapVariables mapVars = ObliviousVariables.getMapVars(player.method_37908(), MapVariables.class);
        if (!mapVars.bloodmoonActive) return;

        float damage = event.getAmount();
        class_1304[] armorSlots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        // A fresh Random per hit, independent of the world's random source.
        Random random = new Random();

        // Every non-empty piece gets the same base wear. Example: 10 damage against an armour
        // value of 4 gives (10 - 4) * 0.5 = 3. Damage at or below the armour value still costs 1.
        for (class_1304 slot : armorSlots) {
            class_1799 armor = player.method_6118(slot);
            if (armor.method_7960()) continue;

            // Usure proportionnelle aux dégâts reçus moins la valeur d'armure
            int durabilityDamage = Math.max(1, (int)((damage - player.method_6096()) * 0.5));

            // Chance spéciale si l'attaquant utilise une arme
            if (event.getSource().method_5529() instanceof class_1309 attacker) {
                class_1799 weapon = attacker.method_6047();
                boolean isWeapon = weapon.method_7909() instanceof class_1829 || weapon.method_7909() instanceof class_1743;

                // Rolled separately for each piece on every hit by a class_1829 or class_1743
                // holder. A hit piece skips both the base wear and the 10% roll.
                if (isWeapon && random.nextDouble() < 0.005) {
                    // 0.5% de chance de détruire presque complètement l'armure
                    armor.method_7970(armor.method_7936() - 50, player, slot); // Réduit la durabilité à 50 (ou moins)
                    continue;
                }
            }

            // Dégâts normaux sur l'armure, ciblant le bon slot
            armor.method_7970(durabilityDamage, player, slot);

            // 10% de chance d'endommager davantage plutôt que la destruction complète
            if (random.nextDouble() < 0.1) {
                // An independent 10% per piece, added on top of the base wear.
                armor.method_7970(40, player, slot); // 40 points d'usure supplémentaires
            }
        }
    }
}
