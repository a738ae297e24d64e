/*
 * A text view that posts its ticker task on attach, but only when elapseTime is non-zero at that
 * moment; detaching removes the pending ticker.
 */
package com.dalnetec.chk.app.ui.widget;

import tasks.ViewTask;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LimitChronometer extends AppCompatTextView {
    public long elapseTime;
    public boolean styled = false;

    public final ViewTask ticker = new ViewTask(this, 27);

    public LimitChronometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (elapseTime != 0) {
            post(ticker);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
    }

    /**
     * This setter posts nothing; a non-zero value starts the ticker only at the next attach.
     */
    public void setElapseTime(long elapseTime) {
        this.elapseTime = elapseTime;
    }

    public void setStyled(boolean styled) {
        this.styled = styled;
        // Layout and redraw are requested so the new style takes effect.
        requestLayout();
        invalidate();
    }
}
