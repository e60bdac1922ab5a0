package app.core;

/** Precondition checks used by the merged adapters. */
public final class BundleUtils {
    /**
     * Private, so the class is never instantiated.
     */
    private BundleUtils() {
    }

    /** Throws IllegalStateException with the message when the state is not as required. */
    public static void checkState(String message, boolean ok) {
        // The message is built by the caller even when ok is true.
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
