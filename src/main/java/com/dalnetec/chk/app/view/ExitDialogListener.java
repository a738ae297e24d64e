/*
 * Handles clicks for ExitDialog. Each click dismisses the dialog first, then calls its
 * confirmCallback with a code, then records the click with Sensors analytics. Action 0 reports 1,
 * action 1 reports 0 and any other action reports 2, so the codes sent to the callback differ from
 * the action codes.
 */
package com.dalnetec.chk.app.view;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ExitDialogListener implements View.OnClickListener {
    public final int action;
    public final ExitDialog dialog;

    public ExitDialogListener(ExitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                // confirmCallback must be set before any click, because it is called without a
                // null check.
                dialog.confirmCallback.onClick(dialog, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;

            case 1: {
                ExitDialog d = dialog;
                d.dismiss();
                d.confirmCallback.onClick(d, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;

            default: {
                ExitDialog d = dialog;
                d.dismiss();
                d.confirmCallback.onClick(d, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
        }
    }
}
