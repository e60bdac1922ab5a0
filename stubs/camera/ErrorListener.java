package camera;

/** Stands in for CameraX SessionConfig.ErrorListener (renamed). */
public interface ErrorListener {
    int SURFACE_NEEDS_RESET = 0;
    int UNKNOWN = 1;

    void onError(SessionConfig config, int error);
}
