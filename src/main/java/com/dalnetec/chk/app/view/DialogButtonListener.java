/*
 * Handles a button click in a CouponDialog. It dismisses the dialog, reports the choice to the
 * listener stored in the dialog's mHoverWidth field, and then records the click with Sensors
 * analytics. Action 0 reports 1, and any other action reports 0.
 */
package com.dalnetec.chk.app.view;

import android.view.View;

import com.dalnetec.chk.app.ui.coupon.CouponDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.reader.ReaderDialogClickListener;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final CouponDialog dialog;

    public DialogButtonListener(CouponDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Dismissing comes before the callback, so the listener runs with the dialog
                // already dismissed.
                dialog.dismiss();
                ((ReaderDialogClickListener) dialog.mHoverWidth).onClick(dialog, 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;

            default: {
                CouponDialog d = dialog;
                d.dismiss();
                ((ReaderDialogClickListener) d.mHoverWidth).onClick(d, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            break;
        }
    }
}
