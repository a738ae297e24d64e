/*
 * Receives clicks through doClick and forwards each one to SplashActivity.onClickImage with the
 * clicked view; SplashActivity_ViewBinding attaches it to the splash image.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;

import viewbinding.BaseClickListener;

public final class SplashImageClickListener extends BaseClickListener {
    public final SplashActivity activity;

    public SplashImageClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickImage(view);
    }
}
