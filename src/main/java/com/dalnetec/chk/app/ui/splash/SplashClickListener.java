/*
 * Routes a click on the splash screen to one of two SplashActivity actions chosen by kind at
 * construction: kind 0 navigates home and then reports the click through
 * SensorsDataAutoTrackHelper, and any other kind passes the view to onClickImage.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = this.activity;
                int noFlags = SplashActivity.NO_FLAGS;
                splashActivity.navigateHome();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // This path reports nothing to click tracking here.
                this.activity.onClickImage(view);
                return;
        }
    }
}
