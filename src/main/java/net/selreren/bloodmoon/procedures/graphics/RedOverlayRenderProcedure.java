package net.selreren.bloodmoon.procedures.graphics;

import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.annotation.mod.ClientOnly;
import net.selreren.api.multiplatform.event.client.render.gui.HudOverlayRenderEvent;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.bloodmoon.data.MapVariables;
import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;

@ClientOnly
@EventSubscriber
public class RedOverlayRenderProcedure {
    /**
     * Fade level carried across frames, always kept in 0..1. Each hotbar pass moves it 0.05, so a
     * full fade in or out takes 20 passes.
     */
    private static float overlayAlpha = 0.0f;

    @Subscribes
    public static void onRenderOverlay(HudOverlayRenderEvent event) {
        // Only the HOTBAR element passes, so the fade steps and the overlay draws once per HUD
        // pass rather than once per element.
        if (event.getElement() != HudElement.HOTBAR) return;
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        // Outside this dimension overlayAlpha is neither raised nor lowered, so it keeps its last
        // value until the player returns.
        if (mc.field_1687.method_27983().equals(class_1937.field_25179)) {
            // Récupération des variables client
            PlayerVars playerVars = ObliviousVariables.getPlayerLifetime(mc.field_1724, PlayerVars.class);
            boolean bloodSky = CanPlayerSeeSkyProcedure.canSee;
            boolean redOverlaySet = playerVars.redOverlaySet;

            // L'overlay n'est affiché que pendant une Bloodmoon active, ciel visible et option activée
            boolean shouldDisplayOverlay = ObliviousVariables.getMapVars(mc.field_1687, MapVariables.class).bloodmoonActive && bloodSky && redOverlaySet;
            // Logique de transition pour l'alpha de l'overlay
            float transitionSpeed = 0.05f;
            if (shouldDisplayOverlay) {
                // The min and max clamps keep the fade within 0..1 however long the condition
                // holds.
                overlayAlpha = Math.min(1.0f, overlayAlpha + transitionSpeed);
            } else {
                overlayAlpha = Math.max(0.0f, overlayAlpha - transitionSpeed);
            }

            // Si l'overlay doit être affiché (alpha > 0), on le rend
            if (overlayAlpha > 0.01f) {
                applyOverlay(event.getGraphics(), mc);
            }
        }
    }

    /**
     * Worked example: nightProgress 0.5 while looking straight up gives 40 + (0.25 + 0.5) * 180 =
     * 175, then times overlayAlpha. The result always lies between 0 and 220, so the shift into
     * the top byte of the colour never overflows.
     */
    private static void applyOverlay(class_332 guiGraphics, class_310 mc) {
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();

        // Calcul de base pour l'alpha
        float nightProgress = (float) ObliviousVariables.getMapVars(mc.field_1687, MapVariables.class).nightProgress;
        // Clamped so an out-of-range nightProgress cannot push alpha above 220.
        nightProgress = Math.max(0f, Math.min(1f, nightProgress));

        float pitch = mc.field_1724.method_36455(); // -90 (haut) à 90 (bas)
        // Looking below the horizon gives a negative value, clamped to 0, so only upward gaze adds
        // to alpha.
        float viewFactor = Math.max(0f, Math.min(1f, -pitch / 90f)); // 1 = regarde en haut, 0 = regarde à l'horizon
        // Combinaison et mise à l'échelle pour l'alpha final
        // Augmentez la valeur (40 + ...) pour rendre l'overlay moins transparent de base.
        // Augmentez le multiplicateur (180.0f) pour une plus grande influence de nightProgress/viewFactor.
        int alpha = (int) (40 + ((nightProgress * 0.5f + viewFactor * 0.5f) * 180));

        // Application de l'alpha dynamique de l'overlay lui-même
        alpha = (int) (alpha * overlayAlpha);

        // Couleur ARGB : alpha calculé, composantes RGB fixes
        int color = (alpha << 24) | 0x960000 | 0x28; // Couleur rouge hexadécimale avec l'alpha calculé

        // Dessine le rectangle sur tout l'écran
        guiGraphics.method_25294(0, 0, width, height, color);
    }
}
