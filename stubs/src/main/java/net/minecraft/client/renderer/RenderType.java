// Stand-in for Minecraft's client (no GPU here): the named render layers blocks can be drawn in.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid"), CUTOUT = new RenderType("cutout");
    private final String name;

    protected RenderType(String name) { this.name = name; }

    public static RenderType solid() { return SOLID; }
    public static RenderType cutout() { return CUTOUT; }
    @Override public String toString() { return name; }
}
