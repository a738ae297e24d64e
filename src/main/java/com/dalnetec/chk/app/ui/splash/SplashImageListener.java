/*
 * Glide request listener for the splash ad image: once the image is ready it makes the activity's
 * countdown text visible, and a failed load leaves that text as it was.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class SplashImageListener implements RequestListener {
    public final SplashActivity activity;

    public SplashImageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.activity.countdownText.setVisibility(View.VISIBLE);
        // Returning false in both callbacks leaves Glide to update the target as it normally
        // would.
        return false;
    }
}
