package architectury_inject_bloodmoon_common_cbf702afaa234a94993bc04f24a24fc7_50e53ffc4b56a9c9bcc4c28d720fd986e74dd385efbf63aa72c3111c551c9649bloodmooncommon1000devjar;

public final class PlatformMethods {

    /**
     * Returns the mod loader this build targets.
     * @return    The mod loader name.
     */
    public static String getCurrentTarget() {
        // Fixed for this build; the loader is never detected at runtime.
        return "fabric";
    }
}
