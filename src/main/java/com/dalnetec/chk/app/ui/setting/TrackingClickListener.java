/*
 * Click listener that only reports each click to SensorsDataAutoTrackHelper and takes no other
 * action.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TrackingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultFlag = SubscribeSettingActivity.DEFAULT_FLAG;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
