package emoji;

import java.util.ArrayList;
import java.util.List;

import fontload.LoadedCallback;

/**
 * Stands in for androidx EmojiCompat (renamed): one configured loader whose state moves from
 * loading (0) to loaded (1) or failed (2) and tells the registered callbacks.
 */
public final class EmojiLoader {
    public static final int LOADING = 0, LOADED = 1, FAILED = 2;
    private static volatile EmojiLoader instance;
    private int loadState = LOADING;
    private final List<LoadedCallback> callbacks = new ArrayList<>();

    /**
     * Starts no load; LOADING lasts until finishLoad.
     */
    public static EmojiLoader init() {
        if (instance == null) instance = new EmojiLoader();
        return instance;
    }

    public static EmojiLoader get() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return instance;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public synchronized int getLoadState() {
        return loadState;
    }

    public synchronized void registerInitCallback(LoadedCallback callback) {
        // Runs inline; EmojiCompat posts to the main thread.
        if (loadState == LOADED) callback.onInitialized();
        else if (loadState == FAILED) callback.onFailed(null);
        else callbacks.add(callback);
    }

    /** The font finished loading (or failed with the cause): every waiting callback hears it. */
    public void finishLoad(Throwable failure) {
        List<LoadedCallback> waiting;
        synchronized (this) {
            loadState = failure == null ? LOADED : FAILED;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (LoadedCallback callback : waiting) {
            if (failure == null) callback.onInitialized();
            else callback.onFailed(failure);
        }
    }
}
