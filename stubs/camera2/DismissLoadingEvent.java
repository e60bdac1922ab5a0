package camera2;

/** Stands in for the CameraX helper that reads CaptureSession.State (renamed). */
public final class DismissLoadingEvent {
    private DismissLoadingEvent() {
    }

    public static int ordinalOf(Object state) {
        return ((Enum<?>) state).ordinal();
    }

    public static String nameOf(Object state) {
        return ((Enum<?>) state).name();
    }
}
