// Stand-in for Fabric API's client particle sprites (not served here): the sprites a pending particle factory is given.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.client.particle.SpriteSet;

public interface FabricSpriteProvider extends SpriteSet {}
