// Stand-in for Minecraft (the game cannot be had here): the context of a shape query.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() { return new CollisionContext() {}; }
}
