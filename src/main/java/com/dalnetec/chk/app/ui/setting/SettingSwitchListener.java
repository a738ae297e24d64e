/*
 * Switch listener that only reports the toggle to analytics. It ignores the checked state and
 * changes no setting.
 */
package com.dalnetec.chk.app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged( CompoundButton compoundButton, boolean isChecked ) {
        int n = SettingActivity.DEFAULT_INDEX;
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
