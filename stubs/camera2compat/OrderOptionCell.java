package camera2compat;

import android.os.Handler;

/** Stands in for CameraX CameraCaptureSessionCompatBaseImpl's handler holder (renamed). */
public final class OrderOptionCell {
    public final Handler handler;

    public OrderOptionCell(Handler handler) {
        this.handler = handler;
    }
}
