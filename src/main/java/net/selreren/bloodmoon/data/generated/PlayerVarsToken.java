/*
 * Capability token whose generic type carries PlayerVars for Forge capability lookups.
 */
package net.selreren.bloodmoon.data.generated;

import net.selreren.bloodmoon.data.PlayerVars;
import net.minecraftforge.common.capabilities.CapabilityToken;

public final class PlayerVarsToken extends CapabilityToken<PlayerVars> {
}
