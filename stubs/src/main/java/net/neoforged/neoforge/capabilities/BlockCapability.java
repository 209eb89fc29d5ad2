// Stand-in for NeoForge (the loader cannot be had here): names a capability that blocks can offer, with the type of what it gives and of its context.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {}
