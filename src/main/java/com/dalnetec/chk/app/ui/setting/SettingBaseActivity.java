/*
 * Abstract base that passes 0 to BaseViewModel's constructor for its subclasses.
 */
package com.dalnetec.chk.app.ui.setting;

import com.dalnetec.chk.app.ui.BaseViewModel;

public abstract class SettingBaseActivity extends BaseViewModel {
    protected SettingBaseActivity() {
        super(0);
    }
}
