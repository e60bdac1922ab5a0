package mlsupport;

/**
 * Stands in for ML Kit's check for the bundled ("thick") barcode model (renamed). No model module
 * runs here: whoever loads the bundled module sets the flag.
 */
public final class ModuleCheck {
    public static volatile boolean bundledModuleLoaded;

    private ModuleCheck() {
    }

    public static boolean isThick() {
        return bundledModuleLoaded;
    }
}
