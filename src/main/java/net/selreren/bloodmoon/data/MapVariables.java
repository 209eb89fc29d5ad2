/*
 * Per-map blood moon state and settings, registered through VariableClass with MAP scope and read
 * by handlers through ObliviousVariables.getMapVars; it also declares DATA_NAME as
 * bloodmoon_mapvars. The fields mix runtime state such as cooldowns and night progress with
 * toggles, chances and multipliers, each starting from the default given here.
 */
package net.selreren.bloodmoon.data;

import net.selreren.api.multiplatform.annotation.variables.VariableClass;
import net.selreren.api.multiplatform.variables.VarScope;

@VariableClass(scope = VarScope.MAP)
public class MapVariables {
	public static final String DATA_NAME = "bloodmoon_mapvars";
	/**
	 * BlockEventsHandler skips torch placement handling and all per-tick scanning for a level
	 * unless both this and flicker are true.
	 */
	public boolean bloodmoonActive = false;
	public boolean longNightEnabled = true;
	public double spawnCooldown = 0;
	public double spawnZombieHorseCooldown = 0;
	public double nightProgress = 0;
	public double bloodmoon_chance = 5;
	public double attackArrowCooldown = 0;
	public double spawnSpiderCooldown = 0;
	public boolean isParticleEnabled = true;
	public boolean buffsEnabled = true;
	public double bloodmoonEquipmentChance = 0.25;
	public double bloodmoonWeaponChance = 0.15;
	public double bloodmoonLootMultiplier = 0.0;
	public double bloodmoonXpMultiplier = 2.0;
	public double bloodmoonEnchantChance = 0.3;
	public double bloodmoonWeaponEnchantChance = 0.3;
	public double bloodmoonEffectsRatio = 1.0;
	public double bloodDropChance = 0.5;
	public long nightEnd = 21000L;
	public boolean flicker = true;
	public boolean itemBreakingImmunity = false;
}
