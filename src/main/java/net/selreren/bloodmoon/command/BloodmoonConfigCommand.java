/*
 * Builds the bloodmoon_config command tree when the platform's command-registration event fires.
 * The tree has three top-level branches: reset, actions and help. Under actions sit on/off
 * toggles, percentage and multiplier settings grouped under set, a long-night duration, and the
 * event chance. Every leaf reads the world and/or the source entity from the command source, calls
 * one procedure or utility with them, and returns 1. Numeric arguments carry bounds at
 * declaration, so the dispatcher's parser rejects out-of-range input before any leaf runs.
 */
package net.selreren.bloodmoon.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.bloodmoon.procedures.commands.ArmorCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.ArmorEnchantCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.BloodDropChanceProcedure;
import net.selreren.bloodmoon.procedures.commands.BloodmoonChanceProcedure;
import net.selreren.bloodmoon.procedures.commands.DisableBuffsProcedure;
import net.selreren.bloodmoon.procedures.commands.DisableFlickerCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.DisableRedOverlayProcedure;
import net.selreren.bloodmoon.procedures.commands.EffectsRatioCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.EnableBuffsProcedure;
import net.selreren.bloodmoon.procedures.commands.EnableFlickerCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.EnableRedOverlayProcedure;
import net.selreren.bloodmoon.procedures.commands.HelpCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.LootMultiplierCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.ResetCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.SetLongNightDisabledProcedure;
import net.selreren.bloodmoon.procedures.commands.SetLongNightEnabledProcedure;
import net.selreren.bloodmoon.procedures.commands.WeaponCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.WeaponEnchantCommandProcedure;
import net.selreren.bloodmoon.procedures.commands.XPMultiplierCommandProcedure;
import net.selreren.bloodmoon.util.common.BloodmoonCommandUtils;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Holds no state; all the work happens in the static registerCommand.
 */
@EventSubscriber
public class BloodmoonConfigCommand {
    /**
     * Registers the bloodmoon_config command tree used to change the mod settings in game.
     */
	@Subscribes
    public static void registerCommand(CommandsEvents.RegisterCommandsEvent event) {
        // The whole tree is attached through a single register call on the event's dispatcher. The
        // requires predicate on the root passes 3 to the source's method_9259. A source that fails
        // it cannot reach any subcommand, so no leaf repeats the check.
        event.dispatcher.register(
                class_2170.method_9247("bloodmoon_config")
                        .requires(s -> s.method_9259(3))
					.then(class_2170.method_9247("reset").executes(ctx -> {
					    // The reset leaf hangs directly off the root rather than under actions, so
					    // the path is bloodmoon_config reset.
					    class_1937 world = ctx.getSource().method_9225();
					    class_1297 entity = ctx.getSource().method_9228();
					    ResetCommandProcedure.execute(world, entity);
					    // All leaves in this tree report 1 to the dispatcher; the procedure's
					    // outcome is not reflected in the returned value.
					    return 1;
					}))
                    .then(class_2170.method_9247("actions")
                        .then(class_2170.method_9247("blood_drop_chance")
                            .then(class_2170.method_9244("value_percent", DoubleArgumentType.doubleArg(0, 100))
                                .executes(ctx -> {
                                    // value_percent is declared with doubleArg(0, 100), so the
                                    // parser rejects input such as 150 or -1 and this lambda never
                                    // runs for it. The procedure receives the whole context rather
                                    // than a parsed number.
                                    class_1937 world = ctx.getSource().method_9225();
                                    class_1297 e = ctx.getSource().method_9228();
                                    BloodDropChanceProcedure.execute(world, ctx, e);
                                    return 1;
                                })
                            )
                        )
                        .then(class_2170.method_9247("long_night")
                            .then(class_2170.method_9247("on").executes(ctx -> {
                                // long_night on and off call two distinct procedures, each given
                                // the world and the source entity, rather than one procedure with
                                // a flag.
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                SetLongNightEnabledProcedure.execute(world, e);
                                return 1;
                            }))
                            .then(class_2170.method_9247("off").executes(ctx -> {
                                // Off counterpart of the long_night toggle above; it receives the
                                // same world and entity pair.
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                SetLongNightDisabledProcedure.execute(world, e);
                                return 1;
                            }))
                        )
                        .then(class_2170.method_9247("flicker_torches")
                            .then(class_2170.method_9247("on").executes(ctx -> {
                                // flicker_torches follows the same pattern as long_night, with
                                // separate enable and disable procedures.
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                EnableFlickerCommandProcedure.execute(world, e);
                                return 1;
                            }))
                            .then(class_2170.method_9247("off").executes(ctx -> {
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                DisableFlickerCommandProcedure.execute(world, e);
                                return 1;
                            }))
                        )
                        .then(class_2170.method_9247("red_overlay")
                            .then(class_2170.method_9247("on").executes(ctx -> {
                                // Both red_overlay leaves pass only the source entity and no
                                // world, unlike the other toggles in this tree.
                                class_1297 e = ctx.getSource().method_9228();
                                EnableRedOverlayProcedure.execute(e);
                                return 1;
                            }))
                            .then(class_2170.method_9247("off").executes(ctx -> {
                                // Disable counterpart of red_overlay; it also passes the entity
                                // alone.
                                class_1297 e = ctx.getSource().method_9228();
                                DisableRedOverlayProcedure.execute(e);
                                return 1;
                            }))
                        )
                        .then(class_2170.method_9247("mobs_buffs")
                            .then(class_2170.method_9247("on").executes(ctx -> {
                                // mobs_buffs on and off again use two separate procedures, each
                                // taking the world and the entity.
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                EnableBuffsProcedure.execute(world, e);
                                return 1;
                            }))
                            .then(class_2170.method_9247("off").executes(ctx -> {
                                class_1937 world = ctx.getSource().method_9225();
                                class_1297 e = ctx.getSource().method_9228();
                                DisableBuffsProcedure.execute(world, e);
                                return 1;
                            }))
                        )
                        .then(class_2170.method_9247("set")
                            .then(class_2170.method_9247("armor_chance")
                                .then(class_2170.method_9244("value_percent", DoubleArgumentType.doubleArg(0, 100))
                                    .executes(ctx -> {
                                        // Path bloodmoon_config actions set armor_chance
                                        // <value_percent>. The same argument name value_percent is
                                        // reused on sibling branches, which Brigadier allows
                                        // because argument names only need to be distinct along
                                        // one path.
                                        class_1937 world = ctx.getSource().method_9225();
                                        class_1297 e = ctx.getSource().method_9228();
                                        ArmorCommandProcedure.execute(world, ctx, e);
                                        return 1;
                                    })
                                )
                            )
                            .then(class_2170.method_9247("weapon_chance")
                                .then(class_2170.method_9244("value_percent", DoubleArgumentType.doubleArg(0, 100))
                                    .executes(ctx -> {
                                        // weapon_chance mirrors armor_chance, with the same 0 to
                                        // 100 bound and the argument name value_percent.
                                        class_1937 world = ctx.getSource().method_9225();
                                        class_1297 e = ctx.getSource().method_9228();
                                        WeaponCommandProcedure.execute(world, ctx, e);
                                        return 1;
                                    })
                                )
                            )
                            .then(class_2170.method_9247("enchant_chance")
                                .then(class_2170.method_9247("armor")
                                    .then(class_2170.method_9244("value_percent", DoubleArgumentType.doubleArg(0, 100))
                                        .executes(ctx -> {
                                            // Enchant chances sit one level deeper, under set
                                            // enchant_chance, with separate armor and weapon
                                            // leaves.
                                            class_1937 world = ctx.getSource().method_9225();
                                            class_1297 e = ctx.getSource().method_9228();
                                            ArmorEnchantCommandProcedure.execute(world, ctx, e);
                                            return 1;
                                        })
                                    )
                                )
                                .then(class_2170.method_9247("weapon")
                                    .then(class_2170.method_9244("value_percent", DoubleArgumentType.doubleArg(0, 100))
                                        .executes(ctx -> {
                                            // Weapon counterpart of the armor enchant chance, with
                                            // the same bound and argument name.
                                            class_1937 world = ctx.getSource().method_9225();
                                            class_1297 e = ctx.getSource().method_9228();
                                            WeaponEnchantCommandProcedure.execute(world, ctx, e);
                                            return 1;
                                        })
                                    )
                                )
                            )
                            .then(class_2170.method_9247("multipliers")
                                .then(class_2170.method_9247("xp")
                                    .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 5))
                                        .executes(ctx -> {
                                            // The multiplier leaves name their argument value
                                            // rather than value_percent and bound it to 0 to 5. An
                                            // input of 5 is accepted and 5.5 is rejected. Anything
                                            // reading the argument from ctx by name must use value
                                            // here.
                                            class_1937 world = ctx.getSource().method_9225();
                                            class_1297 e = ctx.getSource().method_9228();
                                            XPMultiplierCommandProcedure.execute(world, ctx, e);
                                            return 1;
                                        })
                                    )
                                )
                                .then(class_2170.method_9247("loot")
                                    .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 5))
                                        .executes(ctx -> {
                                            // Loot multiplier, with the same value argument and 0
                                            // to 5 bound as xp.
                                            class_1937 world = ctx.getSource().method_9225();
                                            class_1297 e = ctx.getSource().method_9228();
                                            LootMultiplierCommandProcedure.execute(world, ctx, e);
                                            return 1;
                                        })
                                    )
                                )
                                .then(class_2170.method_9247("effects")
                                    .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 5))
                                        .executes(ctx -> {
                                            // The effects leaf sits under multipliers with the
                                            // same 0 to 5 bound, although its procedure is
                                            // EffectsRatioCommandProcedure.
                                            class_1937 world = ctx.getSource().method_9225();
                                            class_1297 e = ctx.getSource().method_9228();
                                            EffectsRatioCommandProcedure.execute(world, ctx, e);
                                            return 1;
                                        })
                                    )
                                )
                            )
                            .then(class_2170.method_9247("long_night")
                                .then(class_2170.method_9244("duration_ticks", DoubleArgumentType.doubleArg(0, 36000))
                                    .executes(ctx -> {
                                        // Here the source world is held as class_3218, the type
                                        // passed straight to
                                        // BloodmoonCommandUtils.setLongNightDuration. Every other
                                        // leaf holds it as class_1937.
                                        class_3218 world = ctx.getSource().method_9225();
                                        // may be null when not run by a player
                                        class_3222 player = ctx.getSource().method_44023();
                                        // Only this leaf reads its own argument. The name passed
                                        // to getDouble must match the declared duration_ticks, or
                                        // Brigadier throws IllegalArgumentException. For example,
                                        // actions set long_night 12000 passes 12000.0 on, and
                                        // anything above 36000 is rejected at parse time.
                                        double value = DoubleArgumentType.getDouble(ctx, "duration_ticks");
                                        BloodmoonCommandUtils.setLongNightDuration(world, player, value);
                                        return 1;
                                    })
                                )
                            )
                        )
                        .then(class_2170.method_9247("event_chance")
                            .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 100))
                                .executes(ctx -> {
                                    // event_chance sits directly under actions, not under set. Its
                                    // argument is named value, yet it is bounded 0 to 100 like the
                                    // percent arguments.
                                    class_1937 world = ctx.getSource().method_9225();
                                    class_1297 e = ctx.getSource().method_9228();
                                    BloodmoonChanceProcedure.execute(world, ctx, e);
                                    return 1;
                                })
                            )
                        )
                    )
                    .then(class_2170.method_9247("help").executes(ctx -> {
                        // help hangs off the root and passes only the source entity to its
                        // procedure.
                        class_1297 e = ctx.getSource().method_9228();
                        HelpCommandProcedure.execute(e);
                        return 1;
                    }))
        );
    }
}
