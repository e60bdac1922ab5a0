package camerax;

import android.util.Log;

/** Stands in for CameraX Logger (renamed): writes to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
