package com.dalnetec.chk.app.ui.splash;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import t3.f_2;

/**
 * Image request listener for the splash ad.
 */
public final class SplashImageListener implements RequestListener {
    public final SplashActivity activity;

    public SplashImageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(GlideException glideException, f_2 target) {
        return false;
    }

    @Override
    public final boolean b(Object resource, Object model, f_2 target, DataSource dataSource) {
        this.activity.countdownText.setVisibility(0);
        return false;
    }
}
