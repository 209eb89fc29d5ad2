/*
 * Handles a use of the totem item. If a bloodmoon is already active, or isDay is true, the player
 * gets a message and the method returns before anything else happens, so a refused use costs
 * nothing. Otherwise, on the server, the player gets a TotemEffectS2CPacket, the bloodmoon is
 * started, the "cursed_totem_ad" advancement is granted once, and the stack takes one point of
 * damage.
 */
package net.selreren.bloodmoon.procedures.miscellanous;

import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.network.packets.client.TotemEffectS2CPacket;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

public class BloodedTotemProcedure {
    public static void execute(class_1936 world, class_1297 entity, class_1799 itemstack) {
        if (entity == null)
            return;
        // isDay is false when world is not a class_1937, so such a world never blocks the ritual
        // as daytime.
        boolean isDay = world instanceof class_1937 level && level.method_8530();
        boolean isBloodmoon = ObliviousVariables.getMapVars(world, MapVariables.class).bloodmoonActive;

        if (isBloodmoon || isDay) {
            // The refusal message is sent only where the player's level reports method_8608 false,
            // but the return below applies on both sides.
            if (entity instanceof class_1657 player && !player.method_37908().method_8608()) {
                player.method_7353(
                        class_2561.method_43470(isBloodmoon
                                ? "§6A Bloodmoon is already active..."
                                : "§7The skies are too bright for such a ritual..."),
                        true);
            }
            return;
        }

        if (!world.method_8608() && entity instanceof class_3222 player) {
            ModMessages.sendToPlayer(player, new TotemEffectS2CPacket());
        }

        if (!world.method_8608() && world instanceof class_3218 serverLevel) {
            BloodmoonUtils.startBloodmoon(serverLevel);
        }

        if (entity instanceof class_3222 player) {
            class_2960 advancementId = class_2960.method_60655("bloodmoon", "cursed_totem_ad");
            class_8779 adv = player.field_13995.method_3851().method_12896(advancementId);

            // The "trigger_bloodmoon" criterion is awarded only when the advancement exists and
            // its progress is not yet done, so later uses do not award it again.
            if (adv != null && !player.method_14236().method_12882(adv).method_740()) {
                player.method_14236().method_12878(adv, "trigger_bloodmoon");
            }
        }

        if (!world.method_8608() && entity instanceof class_1657 player) {
            itemstack.method_7970(1, player, class_1304.field_6173);

            // The crumble message shows once damage reaches the maximum. For example, with a
            // maximum of 10, the use that brings damage from 9 to 10 shows it.
            if (itemstack.method_7919() >= itemstack.method_7936()) {
                player.method_7353(class_2561.method_43470("§cYour totem crumbles into dust..."), true);
            }
        }
    }
}
