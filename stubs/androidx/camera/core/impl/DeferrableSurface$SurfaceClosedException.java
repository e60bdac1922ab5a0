package androidx.camera.core.impl;

import camera.SurfaceHandle;

/** Stands in for CameraX DeferrableSurface.SurfaceClosedException: a closed surface was used. */
public final class DeferrableSurface$SurfaceClosedException extends Exception {
    /** The surface that was closed. */
    public final SurfaceHandle d;

    public DeferrableSurface$SurfaceClosedException(String message, SurfaceHandle surface) {
        super(message);
        d = surface;
    }
}
