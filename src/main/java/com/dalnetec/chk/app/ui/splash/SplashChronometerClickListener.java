/*
 * Receives clicks through doClick and forwards each one to SplashActivity.onClickChronometer with
 * the clicked view; SplashActivity_ViewBinding attaches it to the chronometer text.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;

import viewbinding.BaseClickListener;

public final class SplashChronometerClickListener extends BaseClickListener {
    public final SplashActivity activity;

    public SplashChronometerClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickChronometer(view);
    }
}
