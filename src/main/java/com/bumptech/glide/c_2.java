package com.bumptech.glide;

import executors.PostingExecutor;

/** Merged statics under an R8 name in Glide's package: the app's hide-keyboard helper and CameraX executors. */
public final class c_2 {
    /**
     * volatile, so a thread that reads main sees the instance another thread stored.
     */
    private static volatile PostingExecutor main;

    private c_2() {
    }

    /** An executor that runs each task at once on the calling thread. */
    public static java.util.concurrent.Executor m() {
        // Each task runs synchronously on the thread that submits it; nothing is queued or
        // deferred.
        return Runnable::run;
    }

    /** The shared main-thread executor. */
    public static PostingExecutor C() {
        // Made on the first call; later calls return the stored instance.
        if (main == null) main = new PostingExecutor();
        return main;
    }

    /** Hides the soft keyboard shown for view. */
    public static void O(android.view.View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // With no input method service there is no keyboard to hide. Flags 0 hide the keyboard
        // whether it was shown explicitly or implicitly.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
