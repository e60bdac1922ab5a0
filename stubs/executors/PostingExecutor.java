package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stands in for CameraX's main-thread executor (renamed): posts each task to the main looper. */
public final class PostingExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
    }
}
