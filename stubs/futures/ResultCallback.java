package futures;

/** Stands in for Guava FutureCallback (renamed). */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
