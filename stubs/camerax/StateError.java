package camerax;

/** Stands in for CameraX CameraState.StateError (renamed); code 4 is a stream configuration error. */
public final class StateError {
    public final int code;
    public final Throwable cause;

    public StateError(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
