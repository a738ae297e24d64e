/*
 * Updates the subscription screen's status from a list event. Action 1 always shows the empty
 * state. Any other action casts the object to a List and shows the content with that data, or
 * shows the empty state when the list has no items.
 */
package com.dalnetec.chk.app.ui.setting;

import java.util.List;

public final class SubscribeListConsumer implements qf.g {
    public final int action;
    public final SubscribeSettingActivity activity;

    public SubscribeListConsumer(SubscribeSettingActivity subscribeSettingActivity, int action) {
        this.action = action;
        this.activity = subscribeSettingActivity;
    }

    @Override
    public void accept(Object object) {
        switch (this.action) {
            case 1: {
                this.activity.statusManager.showEmpty();
                return;
            }
            default: 
                break;
        }
        List list = (List) object;
        SubscribeSettingActivity subscribeSettingActivity = this.activity;
        if (!list.isEmpty()) {
            subscribeSettingActivity.statusManager.showContent();
            subscribeSettingActivity.adapter.setNewData(list);
            return;
        }
        subscribeSettingActivity.statusManager.showEmpty();
    }
}
