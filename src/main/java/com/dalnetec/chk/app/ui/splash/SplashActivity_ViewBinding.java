/*
 * Binds a SplashActivity's views and click handlers from a source view. The splash image and the
 * chronometer text are each looked up once, cast onto the activity's fields and kept here, and
 * each gets a listener that calls onClickImage or onClickChronometer. The ad and normal viewports
 * are stored as plain views. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetec.chk.app.R;

import binding.ButterKnifeUtils;

public class SplashActivity_ViewBinding implements Unbinder {
    public final View splashImageView;
    public final View chronometerView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        // The same view fills both the field and the listener, so one lookup covers the field and
        // the method named in the description string.
        View view = ButterKnifeUtils.findRequiredView(source, R.id.splash_subject_image, "field 'mSplashImage' and method 'onClickImage'");
        target.mSplashImage = ButterKnifeUtils.castView(view, R.id.splash_subject_image, "field 'mSplashImage'", ImageView.class);
        this.splashImageView = view;
        view.setOnClickListener(new SplashImageClickListener(target));
        view = ButterKnifeUtils.findRequiredView(source, R.id.splash_chronometer, "field 'mChronometerTextView' and method 'onClickChronometer'");
        target.mChronometerTextView = ButterKnifeUtils.castView(view, R.id.splash_chronometer, "field 'mChronometerTextView'", TextView.class);
        this.chronometerView = view;
        view.setOnClickListener(new SplashChronometerClickListener(target));
        target.mAdViewport = ButterKnifeUtils.findRequiredView(source, R.id.splash_ad_viewport, "field 'mAdViewport'");
        target.mNormalViewport = ButterKnifeUtils.findRequiredView(source, R.id.splash_normal_viewport, "field 'mNormalViewport'");
    }

    @Override
    public void unbind() {
    }
}
