/*
 * When the switch changes, enables the owner's apply button only while checked, pushes the checked
 * state to the ReaderActivity view model's auto-subscribe subject if the owner has a callback, and
 * reports the click to SensorsData tracking.
 */
package group.deny.app.reader;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PageVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final PageControllerView2 owner;

    public PageVisibilityListener(PageControllerView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.applyButton.setEnabled(isChecked);
        // The reader keeps the switch's choice for the book.
        if (this.owner.getCallback() != null) {
            ((ReaderActivity) ((com.google.android.gms.internal.appset.h) this.owner.getCallback()).getB()).mViewModel.getAutoSubscribeSubject().onNext(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
