/*
 * Consumes values for the splash screen in one of two modes, picked by kind. Kind 0 takes a
 * SplashAdInfo and, while the current time lies in its window, swaps the normal viewport for the
 * ad viewport, loads the ad image and starts a countdown. The countdown's values go to a kind 1
 * instance of this class, and its end runs a kind 1 RewardActionRunnable. Kind 1 takes a Long and
 * writes 3 minus it into the skip text.
 */
package com.dalnetec.chk.app.ui.splash;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.gift.RewardActionRunnable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.flowable.x_2;

import java.util.concurrent.TimeUnit;

import lf.e_2;

import model.SplashAdInfo;

import qf.g;

public final class SplashConsumer implements g {
    public final int kind;
    public final SplashActivity activity;

    public SplashConsumer(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object obj) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0: {
                SplashAdInfo splashAdInfo = (SplashAdInfo) obj;
                int noFlags = SplashActivity.NO_FLAGS;
                // The ad is shown only while the current time lies within its start and end times.
                if (splashAdInfo.endTime < System.currentTimeMillis()) {
                    return;
                }
                if (System.currentTimeMillis() < splashAdInfo.startTime) {
                    return;
                }
                // Drops every callback and message pending on the main handler before the ad takes
                // over the screen.
                splashActivity.mainHandler.removeCallbacksAndMessages(null);
                // The ad info is stored on the image view as a tag under splash_subject_image, so
                // code holding only the view can read it back.
                splashActivity.splashImage.setTag(R.id.splash_subject_image, splashAdInfo);
                splashActivity.normalViewport.setVisibility(View.GONE);
                splashActivity.adViewport.setVisibility(View.VISIBLE);
                // SplashImageListener makes the countdown text visible only once this image has
                // loaded.
                Glide.with(splashActivity).load(splashAdInfo.image).listener(new SplashImageListener(splashActivity)).transition(m3.c_2.c()).into(splashActivity.splashImage);
                x_2 ticks = e_2.d(4L, TimeUnit.SECONDS).e(of.c_2.a());
                SplashConsumer tickConsumer = new SplashConsumer(splashActivity, 1);
                io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                p_2 countdown = new p_2(ticks, tickConsumer, emptyConsumer, emptyAction);
                RewardActionRunnable onCountdownEnd = new RewardActionRunnable(splashActivity, 1);
                Disposable splashAdCountDownDisposable = new p_2(countdown, emptyConsumer, emptyConsumer, onCountdownEnd).f();
                // Adding the countdown to the activity's disposables lets it be disposed along
                // with the activity's other subscriptions.
                splashActivity.disposables.b(splashAdCountDownDisposable);
                return;
            }
            default: {
                Long it = (Long) obj;
                int noFlags = SplashActivity.NO_FLAGS;
                // Example: an input of 1 shows 2, and an input of 3 shows 0 and also disables the
                // text.
                long longValue = 3 - it.longValue();
                if (longValue == 0) {
                    splashActivity.countdownText.setEnabled(false);
                }
                splashActivity.countdownText.setText(splashActivity.getString(R.string.splash_skip, Long.valueOf(longValue)));
                return;
            }
        }
    }
}
