/*
 * Stops enclosing scroll containers from taking over a gesture that starts on this list, then lets
 * RecyclerView handle the touch as usual.
 */
package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal list inside scrolling parents: while touched, its parents do not take the gesture. */
public class NoConflictRecyclerView extends RecyclerView {
    public NoConflictRecyclerView(Context context) {
        super(context);
    }

    public NoConflictRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked only on ACTION_DOWN; the request travels up the parent chain, and the framework
        // clears it when the gesture ends.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
