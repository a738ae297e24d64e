/*
 * Receives clicks through doClick and forwards each one to AboutActivity.clickProvacyPolicy with
 * the clicked view; AboutActivity_ViewBinding attaches it to the privacy-policy view.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;

import viewbinding.BaseClickListener;

public final class AboutPrivacyPolicyClickListener extends BaseClickListener {
    public final AboutActivity activity;

    public AboutPrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickProvacyPolicy(view);
    }
}
