// Stand-in for the mod's companion library (not available here): the HUD layers; one HudOverlayRenderEvent is posted per layer and frame, in drawing order.
package net.selreren.api.client;

public enum HudElement {
    CROSSHAIR, HOTBAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL, AIR_LEVEL, EXPERIENCE_BAR, CHAT
}
