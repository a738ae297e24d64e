/*
 * Makes a LinearLayout behave as one Checkable row. setChecked passes the state down to checkable
 * descendants and adds Android's checked state to the row's own drawable state, so selectors in
 * its background follow it.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/** A row that can be checked; its checked state shows in its own and its children's drawables. */
public class CheckableLinearLayout extends LinearLayout implements Checkable {
    /**
     * A one-element array holding the checked state attribute, copied into the drawable state when
     * checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, so children whose state changed since are not
        // reset.
        if (this.checked != checked) {
            this.checked = checked;
            setChildrenChecked(this, checked);
            // This makes the framework call onCreateDrawableState again, which picks up the new
            // flag.
            refreshDrawableState();
        }
    }

    /**
     * The walk stops at a checkable child and does not visit that child's descendants. A plain
     * group is walked into, so a check box inside a frame inside the row is still reached.
     */
    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // The toggle goes through setChecked, so the children follow it too.
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested. The unused trailing slots of the returned array are zero,
        // so the checked state goes into the first zero entry.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            for (int i = 0; i < state.length; i++) {
                if (state[i] == 0) {
                    state[i] = CHECKED_STATE[0];
                    break;
                }
            }
        }
        return state;
    }
}
