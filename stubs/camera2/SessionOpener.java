package camera2;

/** Stands in for CameraX SynchronizedCaptureSessionOpener (renamed). */
public class SessionOpener {
    public boolean stopped;

    /** Stops any opening in progress; returns whether it was already stopped. */
    public boolean stop() {
        boolean was = stopped;
        stopped = true;
        return was;
    }
}
