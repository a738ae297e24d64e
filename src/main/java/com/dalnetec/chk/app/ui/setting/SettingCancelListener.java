/*
 * When the dialog is cancelled, sets the activity's ad switch to the opposite of its current
 * checked state.
 */
package com.dalnetec.chk.app.ui.setting;

import android.content.DialogInterface;
import android.widget.Switch;

public final class SettingCancelListener implements DialogInterface.OnCancelListener {
    public final SettingActivity activity;

    public SettingCancelListener ( final SettingActivity activity ) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final Switch adSwitch = this.activity.adSwitch;
        // Cancel fires on back presses and on outside touches where enabled, not on button clicks.
        adSwitch.setChecked(!adSwitch.isChecked());
    }
}
