// Stand-in for the mod's companion library (not available here): one HUD layer is drawn this frame, on these graphics.
package net.selreren.api.multiplatform.event.client.render.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.event.ObliviousEvent;

public class HudOverlayRenderEvent extends ObliviousEvent {
    private final HudElement element;
    private final GuiGraphics graphics;

    public HudOverlayRenderEvent(HudElement element, GuiGraphics graphics) { this.element = element; this.graphics = graphics; }
    public HudElement getElement() { return element; }
    public GuiGraphics getGraphics() { return graphics; }
}
