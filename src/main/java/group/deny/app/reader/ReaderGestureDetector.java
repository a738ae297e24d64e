/*
 * Holds touch-tracking state and thresholds for page gestures, reading its timeouts from
 * ViewConfiguration once per class and its distance and velocity limits per context at
 * construction. The constructor requires a non-null context, throwing IllegalArgumentException
 * otherwise, and starts with stillDown set.
 */
package group.deny.app.reader;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class ReaderGestureDetector {
    /**
     * Timeouts in milliseconds from ViewConfiguration, read once in the static block and shared by
     * every instance.
     */
    public static final int TAP_TIMEOUT;
    public final androidx.appcompat.app.i_2 handler;
    public final PageGestureListener listener;
    public MotionEvent currentDownEvent;
    public MotionEvent previousUpEvent;
    public boolean stillDown;
    public boolean inLongPress;
    public boolean isDoubleTapArmed;
    public boolean isShowPressed;
    /**
     * Scaled touch slop squared, in squared pixels; e.g. a slop of 8 px gives 64.
     */
    public final int touchSlopSquare;
    /**
     * Scaled maximum fling velocity in pixels per second for the constructing context's display.
     */
    public final int maximumFlingVelocity;
    public VelocityTracker velocityTracker;
    public float downX;
    public float downY;
    public float upX;
    public float upY;

    static {
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
        ViewConfiguration.getDoubleTapTimeout();
    }

    public static final int longPressTimeout;

    public ReaderGestureDetector(Context context, PageGestureListener listener) {
        this.listener = listener;
        if ((Object) listener instanceof GestureDetector.OnDoubleTapListener) {
            GestureDetector.OnDoubleTapListener doubleTapListener = (GestureDetector.OnDoubleTapListener) (Object) listener;
        }

        this.handler = new androidx.appcompat.app.i_2(this, 5);
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        } else {
            this.stillDown = true;
            ViewConfiguration configuration = ViewConfiguration.get(context);
            int touchSlop = configuration.getScaledTouchSlop();
            configuration.getScaledDoubleTapSlop();
            configuration.getScaledMinimumFlingVelocity();
            this.maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            this.touchSlopSquare = touchSlop * touchSlop;
        }
    }
}
