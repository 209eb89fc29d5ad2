package net.selreren.bloodmoon.procedures;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.DynamicTimeAPI;
import net.selreren.bloodmoon.BloodmoonMod;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.util.common.BloodmoonUtils;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * Runs once per server tick: the work queue first, then the overworld check.
 */
@EventSubscriber
public class BloodmoonManagerProcedure {
	@Subscribes
	public static void onServerTickEnd(TickingEvents.ServerTick event) {
	    // Only the END phase counts, so the queue moves on once per tick and queued delays are in
	    // whole ticks.
	    if (event.getPhase() == TickingEvents.Phase.END) {

			// étape 1. traiter la file d'attente des tâches serveur :
		BloodmoonMod.tickServerQueue();
			//étape 2. choisir le monde principal (le overworld) :
	    class_3218 overworld = event.getServer().method_3847(class_1937.field_25179);
	    if (overworld != null) {
			BloodmoonManagerProcedure.execute(overworld);
	    }
	  }
	}

	public static void execute(class_1936 world) {
		// étape 1. vérifier que le monde est un monde serveur :
		if (!(world instanceof class_3218 serverLevel)) return;
		// étape 2. déclaration pour les variables de Bloodmoon :
		MapVariables mapVars = ObliviousVariables.getMapVars(world, MapVariables.class);
		boolean isBloodmoon = mapVars.bloodmoonActive;
		//étape 3. obtenir le temps du monde :
		long fullTime = serverLevel.method_8532();
		// obtenir la durée du cycle jour/nuit :
		int cycleLength = DynamicTimeAPI.getCycleLength(serverLevel);
		// le temps au moment de la nuit :
		final int bloodmoonStartTick = 13001;
		// l’heure actuelle
		int timeOfDay = (int) (fullTime % cycleLength);
		// la progression de la nuit : 0 à 13000, 1 à la fin du cycle, 0 hors Bloodmoon
		double nightProgress = isBloodmoon && timeOfDay >= 13000 ? Math.min(1.0, (timeOfDay - 13000) / (double) (cycleLength - 13000)) : 0;
		if (mapVars.nightProgress != nightProgress) {
			mapVars.nightProgress = nightProgress;
			ObliviousVariables.sync(world);
		}
		// ✅ Arrêt si on quitte la nuit
		if (isBloodmoon && !BloodmoonUtils.isNight(serverLevel)) {
			// The end is delayed 10 ticks through the server queue.
			BloodmoonMod.queueServerWork(10, () -> BloodmoonUtils.endBloodmoon(serverLevel));
		}
		// ✅ Déclenchement du Bloodmoon
		if (!isBloodmoon && timeOfDay == bloodmoonStartTick) {
	        double chance = BloodmoonUtils.getBloodmoonChance(world);
			// The roll runs from 1 to 100, so a chance of 5 passes 5 times in 100, and a chance
			// below 1 never passes.
			if (class_3532.method_15366(class_5819.method_43047(), 1, 100) <= chance) {
				BloodmoonMod.queueServerWork(5, () -> BloodmoonUtils.startBloodmoon(serverLevel));
			}
		}
	}
}
