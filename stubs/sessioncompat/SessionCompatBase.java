package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;

import camera2compat.OrderOptionCell;

/** Stands in for CameraX CameraCaptureSessionCompatBaseImpl (renamed): the session with its handler. */
public final class SessionCompatBase {
    public final CameraCaptureSession session;
    public final OrderOptionCell handlerHolder;

    public SessionCompatBase(CameraCaptureSession session, OrderOptionCell handlerHolder) {
        this.session = session;
        this.handlerHolder = handlerHolder;
    }
}
