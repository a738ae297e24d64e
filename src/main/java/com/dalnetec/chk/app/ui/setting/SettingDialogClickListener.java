/*
 * Handles dialog buttons for SettingActivity in two modes. Mode 0 applies the flip animation at
 * the chosen index. Any other mode opens this app's Google Play page. Both modes report the dialog
 * click to analytics.
 */
package com.dalnetec.chk.app.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evbetor.app.common.config.FlipAnimation;
import com.evbetor.app.util.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import preferences.AppPreferences;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingActivity activity;

    public SettingDialogClickListener ( SettingActivity settingActivity, int i ) {
        this.mode = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final SettingActivity activity = this.activity;
        switch (mode) {
            case 0:
                int defaultIndex = SettingActivity.DEFAULT_INDEX;
                // which is used as an enum ordinal, so the dialog's items must list FlipAnimation
                // values in declaration order. For example, which 1 selects the second constant,
                // and an index past the end throws.
                FlipAnimation flipAnimation = FlipAnimation.values() [which];
                // The chosen animation's description goes to the settings row, and the same value
                // is then saved to AppPreferences.
                activity.flipValueView.setText(flipAnimation.getDesc());
                AppPreferences.saveFlipAnimation(flipAnimation);
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                break;
            default:
                defaultIndex = SettingActivity.DEFAULT_INDEX;
                final String packageName = activity.getPackageName();
                final Intent intent = new Intent("android.intent.action.VIEW");
                // The details URL is built from this app's package name. setPackage restricts the
                // intent to the Play Store app, so a device without that app raises an exception
                // instead of opening a browser.
                final Intent setPackage = intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).setPackage("com.android.vending");
                try {
                    activity.startActivity(setPackage);
                }
                catch (Exception ex) {
                    // Any exception from starting the activity shows a toast instead of crashing.
                    ToastUtil.showToast(activity, "找不到Google Play");
                }
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                break;
        }
    }
}
