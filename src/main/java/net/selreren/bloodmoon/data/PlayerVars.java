/*
 * Per-player flag for the red overlay, defaulting to true and scoped to the player's lifetime
 * through VariableClass.
 */
package net.selreren.bloodmoon.data;

import net.selreren.api.multiplatform.annotation.variables.VariableClass;
import net.selreren.api.multiplatform.variables.VarScope;

@VariableClass(scope = VarScope.PLAYER_LIFETIME)
public class PlayerVars {
	public boolean redOverlaySet = true;
}
