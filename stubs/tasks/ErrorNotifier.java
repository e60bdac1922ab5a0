package tasks;

import camera.ErrorListener;
import camera.SessionConfig;

/** Stands in for the CameraX lambda that reports a surface needing a reset (renamed). */
public final class ErrorNotifier implements Runnable {
    private final ErrorListener listener;
    private final SessionConfig config;

    public ErrorNotifier(ErrorListener listener, SessionConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        listener.onError(config, ErrorListener.SURFACE_NEEDS_RESET);
    }
}
