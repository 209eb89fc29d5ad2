/*
 * Tints and thickens fog during a blood moon through three subscribed handlers that share static
 * state. At the end of each client tick in a loaded world, fogAlpha fades up or down and provider
 * is set to null. Each fog-color event stores itself in provider and blends the red fog into it,
 * weighted by fogAlpha. Each fog setup pulls the near and far planes in as the night progresses,
 * using a factor kept between frames. Outside one dimension key the fade is zeroed and the planes
 * are left as they are.
 */
package net.selreren.bloodmoon.procedures.graphics;

import net.selreren.api.multiplatform.annotation.Maybe;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.annotation.mod.ClientOnly;
import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.util.fog.FogUtils;
import net.selreren.bloodmoon.data.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_6854;

@ClientOnly
@EventSubscriber
public class ComputeFogProcedure {

	public static ViewportEvents.ComputeFogColor provider = null;
	// Store computed fog color values
	public static float computedFogR = 0.0f;
	public static float computedFogG = 0.0f;
	public static float computedFogB = 0.0f;
	private static float fogAlpha = 0;
	/**
	 * Starts at 1 and is carried across fog setups, so each call moves on from the previous value
	 * instead of jumping straight to the target.
	 */
	private static float fogDistanceFactor = 1.0F;

	@Subscribes
	public static void computeFogColor(ViewportEvents.ComputeFogColor event) {
		provider = event;
		class_310 mc = class_310.method_1551();
		class_638 level = mc.field_1687;
		class_1297 entity = mc.method_1560();
		if (level != null && entity != null)
			execute(null, level, entity);
	}

	@Subscribes
	public static void onFogSetup(ViewportEvents.RenderFog event) {
		class_310 mc = class_310.method_1551();
		if (mc.field_1687 == null || !mc.field_1687.method_27983().equals(class_1937.field_25179)) return;
		MapVariables vars = ObliviousVariables.getMapVars(mc.field_1687, MapVariables.class);
		if (!vars.bloodmoonActive) return;

		// Clamps nightProgress to 0..1 and raises it to the power 2.5 so the fog stays light early
		// on, then blends from 1.0 toward 0.4; for progress 0.5, 0.5^2.5 is about 0.177 and the
		// target is about 1 - 0.177 × 0.6 ≈ 0.89.
		double progress = class_3532.method_15350(vars.nightProgress, 0.0D, 1.0D);
		float mapped = (float) Math.pow(progress, 2.5D);
		float targetFog = class_3532.method_16439(mapped, 1.0f, 0.4f);

		fogDistanceFactor = FogUtils.interpolateFogFactor(fogDistanceFactor, targetFog, 0.05f);
		float[] interpolated = FogUtils.computeInterpolatedPlanes(
				fogDistanceFactor,
				event.getNearPlaneDistance(),
				event.getFarPlaneDistance()
		);

		event.setNearPlaneDistance(interpolated[0]);
		event.setFarPlaneDistance(interpolated[1]);
		event.setFogShape(class_6854.field_36351);
		event.cancel();
	}

	@Subscribes
	public static void onClientTick(TickingEvents.ClientTick event) {
		if (event.getPhase() != TickingEvents.Phase.END) return;

		class_310 mc = class_310.method_1551();
		if (mc.field_1687 == null || mc.field_1724 == null) return;

		if (!mc.field_1687.method_27983().equals(class_1937.field_25179)) {
			fogAlpha = 0.0f;
			provider = null;
			return;
		}

		MapVariables variables = ObliviousVariables.getMapVars(mc.field_1687, MapVariables.class);
		boolean bloodMoonActive = variables.bloodmoonActive;
		boolean isInCave = isInCave(mc.field_1724.method_24515(), mc.field_1687);

		boolean shouldHaveFog = bloodMoonActive && !isInCave;
		// One step per client tick, so fading fully in or fully out takes 300 ticks.
		float speed = 1.0f / 300;

		if (shouldHaveFog)
			fogAlpha = Math.min(1.0f, fogAlpha + speed);
		else
			fogAlpha = Math.max(0.0f, fogAlpha - speed);

		provider = null; // On reinitialise pour la prochaine frame
	}

	public static void execute(@Maybe Object event, class_1936 world, class_1297 entity) {
		if (entity == null || provider == null)
			return;

		// setColor reads only the low three bytes, giving red 0x5A/255 ≈ 0.35 with green and blue
		// at 0; the top byte is not used.
		int redFog = 0xFF5A0000;

		setColor(fogAlpha, redFog);
	}

	private static void setColor(float level, int color) {
		// At zero alpha the event's own color is untouched and the computed fields keep their
		// earlier values.
		if (level <= 0) return;

		float r = ((color >> 16) & 0xFF) / 255f;
		float g = ((color >> 8) & 0xFF) / 255f;
		float b = (color & 0xFF) / 255f;

		if (level >= 1.0f) {
			provider.setRed(r);
			provider.setGreen(g);
			provider.setBlue(b);

			computedFogR = r;
			computedFogG = g;
			computedFogB = b;
		} else {
			// Blends from the event's current channel toward the red fog by level; with level 0.5
			// and an event red of 0.7, newR = 0.7 + 0.5 × (0.35 - 0.7) ≈ 0.53.
			float newR = class_3532.method_16439(level, provider.getRed(), r);
			float newG = class_3532.method_16439(level, provider.getGreen(), g);
			float newB = class_3532.method_16439(level, provider.getBlue(), b);

			provider.setRed(newR);
			provider.setGreen(newG);
			provider.setBlue(newB);

			computedFogR = newR;
			computedFogG = newG;
			computedFogB = newB;
		}
	}

	private static boolean isInCave(class_2338 pos, class_638 level) {
		int y = pos.method_10264();
		int skyLight = level.method_8314(class_1944.field_9284, pos);
		class_2680 above = level.method_8320(pos.method_10084());

		// A cave needs all five tests: y below 50, the level's check at pos failing, sky light at
		// most 2, and a non-empty block above that passes method_26225.
		return y < 50
				&& !level.method_8311(pos)
				&& skyLight <= 2
				&& !above.method_26215()
				&& above.method_26225();
	}
}
