package camera;

/** Stands in for CameraX DeferrableSurface (renamed): a surface handed to a capture session. */
public class SurfaceHandle {
}
