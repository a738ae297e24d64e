// Reaches SwipeDismissBehavior's package-private swipe direction, which the app's merged swipe-out
// action (TaggedHolder) reads.
package com.google.android.material.behavior;

public final class SwipeDirection {
    private SwipeDirection() {}

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
