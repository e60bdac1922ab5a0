package camera2compat;

import android.hardware.camera2.CameraCaptureSession;

/** Stands in for CameraX CameraCaptureSessionCompatApi28Impl (renamed): the session, no handler. */
public final class SessionCompatApi28 {
    public final CameraCaptureSession session;
    public final Object params;

    public SessionCompatApi28(CameraCaptureSession session, Object params) {
        this.session = session;
        this.params = params;
    }
}
