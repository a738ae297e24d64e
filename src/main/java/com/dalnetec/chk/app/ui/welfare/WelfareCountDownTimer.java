/*
 * Counts down from a given number of milliseconds in one-second ticks. When it finishes, it has
 * the owning fragment's adsFragment refresh the mission ad page for its kind, and ticks change
 * nothing.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.os.CountDownTimer;

public final class WelfareCountDownTimer extends CountDownTimer {
    // 0 refreshes the "welfare" ad page when finished, any other value the "welfare_task" one.
    public final int kind;
    public final WelfareFragment fragment;

    public WelfareCountDownTimer(WelfareFragment fragment, long millisInFuture, int kind) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void pauseTimer(long millis) {
    }

    private final void resumeTimer(long millis) {
    }

    /**
     * Needs fragment.adsFragment to be set by the time the countdown ends.
     */
    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                this.fragment.adsFragment.refreshMissionAdPage("welfare");
                return;
            default:
                this.fragment.adsFragment.refreshMissionAdPage("welfare_task");
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int kind = this.kind;
    }
}
