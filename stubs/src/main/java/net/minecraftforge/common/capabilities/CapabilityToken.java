// Stand-in for Forge (not on Maven): a capability token; a subclass fixes the capability's type as its type argument.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}
