/*
 * Handles an auto-subscribe switch toggle for one book. When the adapter has a listener, it
 * updates the owning activity's unsubscribedIds set and starts an AutoSubscribeUpdateTask with the
 * book id and the new state. In every case it then reports the click to analytics.
 */
package com.dalnetec.chk.app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashSet;

import model.BookItem;

public final class AutoSubscribeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    
    public final AutoSubscribeAdapter adapter;
    public final BookItem item;

    public AutoSubscribeSwitchListener(AutoSubscribeAdapter adapter, BookItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AutoSubscribeAdapter autoSubscribeAdapter = adapter;
        SubscribeListConsumer subscribeListConsumer = autoSubscribeAdapter.listener;
        // With no listener set on the adapter, the toggle is only tracked and no state changes.
        if (subscribeListConsumer != null) {
            int id = item.id;
            SubscribeSettingActivity activity = subscribeListConsumer.activity;
            HashSet ids = activity.adapter.unsubscribedIds;
            // Checked means subscribed, so the id leaves the set. Unchecked adds it, which matches
            // the adapter's rule for binding a switch as off.
            if (z) {
                ids.remove(Integer.valueOf(id));
            } else {
                ids.add(Integer.valueOf(id));
            }
            UserSession session = activity.viewModel;
            // The task gets the activity's UserSession, the book id and the new checked state.
            AutoSubscribeUpdateTask task = new AutoSubscribeUpdateTask(session, id, z);
            new io.reactivex.internal.operators.completable.d_2(task, 1).h(uf.e_2.c).f();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
