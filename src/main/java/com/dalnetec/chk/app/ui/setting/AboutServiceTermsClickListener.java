/*
 * Receives clicks through doClick and forwards each one to AboutActivity.clickServiceTerms with
 * the clicked view; AboutActivity_ViewBinding attaches it to the service-terms view.
 */
package com.dalnetec.chk.app.ui.setting;

import android.view.View;

import viewbinding.BaseClickListener;

public final class AboutServiceTermsClickListener extends BaseClickListener {
    public final AboutActivity activity;

    public AboutServiceTermsClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.clickServiceTerms(view);
    }
}
