// Stand-in for the mod's companion library (not available here): hands out the platform helpers (one implementation serves every loader here).
package net.selreren.api.multiplatform.platform;

import net.selreren.api.multiplatform.platform.goals.PlatformMobGoalHelper;

public final class PlatformServices {
    private static final PlatformMobGoalHelper MOB_GOALS = new PlatformMobGoalHelper() {};

    public static PlatformMobGoalHelper getMobGoalHelper() { return MOB_GOALS; }
}
