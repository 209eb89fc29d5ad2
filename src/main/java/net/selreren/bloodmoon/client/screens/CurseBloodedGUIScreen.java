/*
 * Client screen for the curse-blooded menu. It copies the world, player and block coordinates from
 * the menu and fixes its size at 176 by 166. It draws one texture as the background with blending
 * on. Escape closes the container through the local player instead of the default key handling. A
 * click on slot 0, the menu's input slot, is first handled by the superclass and then also sent to
 * the server together with the block coordinates.
 */
package net.selreren.bloodmoon.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.network.ModMessages;
import net.selreren.bloodmoon.menu.CurseBloodedGUIMenu;
import net.selreren.bloodmoon.network.packets.client.CurseBloodedGUISlotMessage;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

public class CurseBloodedGUIScreen extends class_465<CurseBloodedGUIMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("bloodmoon", "textures/screens/curse_blooded_gui.png");
    private final class_1937 world;
    private final class_1657 entity;
    private final int x;
    private final int y;
    private final int z;

    public CurseBloodedGUIScreen(CurseBloodedGUIMenu container, class_1661 playerInventory, class_2561 title) {
        super(container, playerInventory, title);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.player;
        // The background blit uses 176 by 166 both as the drawn size and as the texture size, so
        // the image is drawn 1:1 from its top-left corner.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // This runs before the superclass pass and method_2380 runs after it, so anything they
        // draw lands below and above that pass respectively.
        method_25420(guiGraphics, mouseX, mouseY, partialTicks);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTicks);
        method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY) {
        // The tint is reset to opaque white so a color left by earlier drawing does not tint the
        // texture. Blending is turned on only around the blit and turned off afterwards.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.method_25290(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779,
                this.field_2792, this.field_2779);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean method_25404(int key, int scanCode, int modifiers) {
        // Escape closes the container
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            // Escape is consumed (returns true) even when there is no client or player to close
            // the container with.
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7346();
            }
            return true;
        }
        return super.method_25404(key, scanCode, modifiers);
    }

    /**
     * This override is empty, so whatever the superclass would draw here is skipped.
     */
    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    public void method_25426() {
        super.method_25426();
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int mouseButton, class_1713 type) {
        super.method_2383(slot, slotId, mouseButton, type);

        // Notify the server when the input slot is clicked
        if (slotId == 0) {
            // The message is sent for every mouse button and click type on slot 0, and only after
            // the local click has been processed.
            ModMessages.sendToServer(new CurseBloodedGUISlotMessage(0, x, y, z, 0, 0));
        }
    }
}
