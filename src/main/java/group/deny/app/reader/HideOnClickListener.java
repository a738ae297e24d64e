/*
 * Click handler that sets the clicked view to GONE, then reports the click to SensorsData's
 * automatic tracking.
 */
package group.deny.app.reader;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class HideOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        com.google.android.gms.measurement.internal.a0_2 noopCallback = ReaderActivity.sNoopCallback;
        v.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
