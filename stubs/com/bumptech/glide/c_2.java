package com.bumptech.glide;

import executors.PostingExecutor;

/** Stands in for the merged CameraX executor holder (R8 name in Glide's package). */
public final class c_2 {
    private static volatile PostingExecutor main;

    private c_2() {
    }

    /** An executor that runs each task at once on the calling thread. */
    public static java.util.concurrent.Executor m() {
        return Runnable::run;
    }

    /** The shared main-thread executor. */
    public static PostingExecutor C() {
        if (main == null) main = new PostingExecutor();
        return main;
    }
}
