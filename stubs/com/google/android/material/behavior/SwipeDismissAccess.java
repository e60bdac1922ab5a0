package com.google.android.material.behavior;

/** Reads SwipeDismissBehavior's package-private swipe direction (R8 made the field public in the app). */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
