package camera2;

/** Stands in for CameraX camera2 CaptureSession (renamed): its lock, opener and state. */
public class CaptureSession {
    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    public static final class OpenerHolder {
        public Object impl;
    }

    public final Object lock = new Object();
    public final OpenerHolder openerHolder = new OpenerHolder();
    public Object state = State.UNINITIALIZED;

    public CaptureSession(SessionOpener opener) {
        openerHolder.impl = opener;
    }

    /** Ends the session: it is released and the opener is dropped. */
    public void finishClose() {
        state = State.RELEASED;
        openerHolder.impl = null;
    }
}
