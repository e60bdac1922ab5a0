package camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stands in for CameraX SessionConfig (renamed): the surfaces of a use case and who hears its errors. */
public class SessionConfig {
    private final List<SurfaceHandle> surfaces;
    public final List<ErrorListener> errorListeners;

    public SessionConfig(List<SurfaceHandle> surfaces, List<ErrorListener> errorListeners) {
        this.surfaces = surfaces;
        this.errorListeners = errorListeners;
    }

    public Collection<SurfaceHandle> getSurfaces() {
        return new ArrayList<>(surfaces);
    }
}
