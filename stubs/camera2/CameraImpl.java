package camera2;

import camera.SessionConfig;
import camerax.StateError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stands in for CameraX Camera2CameraImpl (renamed): the camera's internal state, the session
 * configs of the attached use cases and a debug log. It keeps what it is told.
 */
public class CameraImpl {
    public static final class Coordinator {
        public int operatingMode;
    }

    public static final class AttachState {
        public final List<SessionConfig> attached = new ArrayList<>();

        public Collection<SessionConfig> getAttachedSessionConfigs() {
            return new ArrayList<>(attached);
        }
    }

    public static final class Info {
        public final String cameraId;

        public Info(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    public final Coordinator coordinator = new Coordinator();
    public final AttachState useCaseAttachState = new AttachState();
    public final Info cameraInfo;
    public int state;
    public StateError error;
    public final List<String> log = new ArrayList<>();

    public CameraImpl(String cameraId) {
        cameraInfo = new Info(cameraId);
    }

    public void setState(int state) {
        setStateWithError(state, null, false);
    }

    /**
     * Only stores both and ignores notify; CameraX also publishes the new camera state.
     */
    public void setStateWithError(int state, StateError error, boolean notify) {
        this.state = state;
        this.error = error;
    }

    public void debugLog(String message, Throwable cause) {
        log.add(message);
    }
}
