/*
 * Handles the flip-animation choices in SettingDialog. It checks the chosen option's
 * CheckedTextView and clears the others, then stores the matching FlipAnimation in the dialog's
 * value. It reports that value's ordinal to the SettingDialogClickListener kept in the dialog's
 * adEnabled field. Action 0 selects OVERLAY and any other action selects TRANSLATION; neither path
 * selects the vertical translation view. Each click is sent to Sensors analytics.
 */
package com.dalnetec.chk.app.view;

import android.view.View;
import android.widget.CheckedTextView;

import com.dalnetec.chk.app.ui.setting.SettingDialog;
import com.dalnetec.chk.app.ui.setting.SettingDialogClickListener;
import com.evbetor.app.common.config.FlipAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class FlipAnimationListener implements View.OnClickListener {
    public final int action;
    public final SettingDialog settingDialog;

    public FlipAnimationListener(SettingDialog settingDialog, int action) {
        this.action = action;
        this.settingDialog = settingDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SettingDialog dialog = settingDialog;
                ((CheckedTextView) dialog.overlayView).setChecked(true);
                ((CheckedTextView) dialog.translationView).setChecked(false);
                ((CheckedTextView) dialog.verticalTranslationView).setChecked(false);
                dialog.value = FlipAnimation.OVERLAY;
                // The listener may be null; then the choice is only stored and shown, and the
                // dialog stays open.
                final SettingDialogClickListener listener = (SettingDialogClickListener) dialog.adEnabled;
                if (listener != null) {
                    listener.onClick(dialog, FlipAnimation.OVERLAY.ordinal());
                    // Dismissal happens only after the listener has seen the choice.
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;

            default: {
                // Every non-zero action selects TRANSLATION.
                SettingDialog dialog = settingDialog;
                ((CheckedTextView)dialog.overlayView).setChecked(false);
                ((CheckedTextView)dialog.verticalTranslationView).setChecked(false);
                ((CheckedTextView)dialog.translationView).setChecked(true);
                dialog.value = FlipAnimation.TRANSLATION;
                final SettingDialogClickListener listener = (SettingDialogClickListener) dialog.adEnabled;
                if (listener != null) {
                    // The listener gets the enum's ordinal rather than the enum, so it depends on
                    // FlipAnimation's declaration order.
                    listener.onClick(dialog, FlipAnimation.TRANSLATION.ordinal());
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
        }

    }
}
