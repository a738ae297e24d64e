package group.deny.app.reader;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PageVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PageControllerView2 owner;

    public PageVisibilityListener(PageControllerView2 owner) {
        this.owner = owner;
    }

    /**
     * The apply button is enabled only while the box is checked. Every change is also reported to
     * analytics.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.applyButton.setEnabled(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
