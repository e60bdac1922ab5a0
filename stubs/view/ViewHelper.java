package view;

import java.util.WeakHashMap;

/** Stands in for androidx ViewCompat's view-property animator map (renamed). */
public final class ViewHelper {
    public static WeakHashMap animators = null;

    private ViewHelper() {
    }
}
